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

  AnswerSaveTask(CMSessionQAndAActivity paramCMSessionQAndAActivity, String paramString1, String paramString2, int paramInt)
  {
    this.owner = paramCMSessionQAndAActivity;
    this.userId = paramString1;
    this.content = paramString2;
    this.type = paramInt;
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
