package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Saves content to the cache under url and page with an empty middle argument. It always
 * returns null.
 */
final class AnswerSaveTask
  implements ResultSupplier
{
  final CMSessionQAndAActivity owner;
  private final String url;
  private final String content;
  private final int page;

  AnswerSaveTask(CMSessionQAndAActivity owner, String url, String content, int page)
  {
    this.owner = owner;
    this.url = url;
    this.content = content;
    this.page = page;
  }

  @Override
  public final Object callback()
  {
    // The getInstance result is unused, because saveCacheArticle is called statically.
    AppsCacheManager.getInstance();
    AppsCacheManager.saveCacheArticle(this.owner, this.url, "", this.content, this.page);
    return null;
  }
}
