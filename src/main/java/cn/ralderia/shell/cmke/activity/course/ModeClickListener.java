/*
 * Click handler whose action depends on the article status. With status "1" it opens the action
 * menu, for a teacher only. With status "2" it toggles playMode between 1 and 2, relabels
 * navRightButton, shows or hides obstructLayout, passes the mode to the adapter as a string, and
 * starts or stops updates. Other statuses do nothing.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.Gravity;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;

final class ModeClickListener
  implements View.OnClickListener
{
  final CMCourseDetailActivity activity;
  
  ModeClickListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if ("1".equals(this.activity.article.getStatus()))
    {
      if ((this.activity.iamTeacher) && (this.activity.actionMenu != null)) {
        // The offset is 10 dp across and 200 px down.
        this.activity.actionMenu.showAtLocation((View) this.activity.findViewById(R.id.nav_rightButton_layout), Gravity.TOP | Gravity.RIGHT, DensityUtils.dip2px(this.activity, 10.0F), 200);
      }
    }
    else if ("2".equals(this.activity.article.getStatus())) {
      // ContentLoadCallback also reads playMode: in mode 1 updates keep running while batches
      // arrive, and in mode 2 they are stopped.
      if (this.activity.playMode == 1)
      {
        this.activity.playMode = 2;
        this.activity.navRightButton.setText("回看模式");
        this.activity.obstructLayout.setVisibility(View.GONE);
        this.activity.adapter.setTeachSubMode(this.activity.playMode + "");
        this.activity.stopUpdates();
      }
      else
      {
        this.activity.playMode = 1;
        this.activity.navRightButton.setText("手动模式");
        this.activity.obstructLayout.setVisibility(View.VISIBLE);
        this.activity.adapter.setTeachSubMode(this.activity.playMode + "");
        // Returning to mode 1 clears the adapter's playback before updates resume.
        this.activity.adapter.clearPlayback();
        this.activity.resumeUpdates();
      }
    }
  }
}
