/*
 * Shows the project service text from a parsed AppsArticle on the editing screen, revealing the
 * scroll container and tip view and resetting the right listener and draft visibility, then stops
 * loading either way.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectServiceCallback
  implements ResultCallback
{
  final ProjectServiceRequestListener owner;

  ProjectServiceCallback(ProjectServiceRequestListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void callback(Object result)
  {
    // A null result leaves every view unchanged; only the loading indicator is stopped below.
    if (result != null)
    {
      try
      {
        String str = ((AppsArticle)result).getProjectServiceTxt();
        this.owner.owner.containerScrollView.setVisibility(View.VISIBLE);
        this.owner.owner.serviceTipTextView.setText(str);
        this.owner.owner.serviceTipTextView.setVisibility(View.VISIBLE);
        this.owner.owner.initRightListener(false);
        this.owner.owner.updateDraftVisibility();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    this.owner.owner.stopLoading2();
  }
}
