package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Saves content to the cache under userId and type with an empty middle argument. It always
 * returns null.
 */
final class AnswerSaveTask
  implements ResultSupplier
{
  final CMSessionQAndAActivity owner;
  private final String userId;
  private final String content;
  private final int type;

  AnswerSaveTask(CMSessionQAndAActivity owner, String userId, String content, int type)
  {
    this.owner = owner;
    this.userId = userId;
    this.content = content;
    this.type = type;
  }

  @Override
  public final Object callback()
  {
    // The getInstance result is unused, because saveCacheArticle is called statically.
    AppsCacheManager.getInstance();
    AppsCacheManager.saveCacheArticle(this.owner, this.userId, "", this.content, this.type);
    return null;
  }
}
