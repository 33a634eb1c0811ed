/*
 * Takes a map result, shows its "article" entry on the draft loader's activity if that entry is
 * present, and can stop the loading indicator afterwards.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleMapCallback
  implements ResultCallback
{
  final DraftLoadListener owner;
  private final boolean stopOnDone;

  ArticleMapCallback(DraftLoadListener draftLoadListener, boolean stopOnDone)
  {
    this.owner = draftLoadListener;
    this.stopOnDone = stopOnDone;
  }

  @Override
  public final void callback(Object result)
  {
    if (result != null)
    {
      try
      {
        // A missing entry leaves the screen as it is, and an exception from the cast or
        // showArticle is printed and swallowed, so the stopOnDone step below still runs.
        if (((Map)result).get("article") != null)
        {
          AppsArticle localAppsArticle = (AppsArticle)((Map)result).get("article");
          this.owner.activity.showArticle(localAppsArticle);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    if (this.stopOnDone)
      this.owner.activity.stopLoading2();
  }
}
