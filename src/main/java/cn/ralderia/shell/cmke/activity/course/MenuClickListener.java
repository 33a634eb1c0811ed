/*
 * Handles the three items of the action menu that ModeClickListener opens for a teacher. Item 1
 * shows or hides the PPT panel. Item 2 flips the speaking mode between retryCount 6 and 7 and
 * sends matching content. Item 3 asks for confirmation before ending the lecture through
 * FinishCourseListener or ContinueCourseListener. Each toggle relabels the TextView with the
 * action the next click will take.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ViewTextCallback;

final class MenuClickListener
  implements ViewTextCallback
{
  final CMCourseDetailActivity activity;
  
  MenuClickListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onTextClick(View view, TextView textView)
  {
    int i = view.getId();
    if (i == R.id.item1Layout)
    {
      // autoScroll mirrors pptLayout's visibility here and is flipped with it.
      if (this.activity.autoScroll)
      {
        this.activity.pptLayout.setVisibility(View.GONE);
        textView.setText("显示PPT");
        this.activity.autoScroll = false;
      }
      else
      {
        this.activity.pptLayout.setVisibility(View.VISIBLE);
        textView.setText("隐藏PPT");
        this.activity.autoScroll = true;
      }
      this.activity.actionMenu.dismiss();
    }
    else if (i == R.id.item2Layout)
    {
      // From 6, the click sends type "7" and sets 7. Otherwise it sends "6" and sets 6, in which
      // ViewClickListener refuses non-teacher messages. ContentLoadCallback sets the same field
      // from incoming type 6 or 7 items.
      if (6 == this.activity.retryCount)
      {
        textView.setText("屏蔽发言");
        this.activity.sendContent("", "7", LoginSession.getCurrentMemberId(this.activity), null);
        this.activity.retryCount = 7;
      }
      else
      {
        textView.setText("解禁发言");
        this.activity.sendContent("", "6", LoginSession.getCurrentMemberId(this.activity), null);
        this.activity.retryCount = 6;
      }
      this.activity.actionMenu.dismiss();
    }
    else if (i == R.id.item3Layout)
    {
      // The menu is not dismissed for this item; the dialog's buttons decide the outcome.
      CustomDialogBuilder builder = new CustomDialogBuilder(this.activity);
      builder.setDefaultTitle();
      builder.setMessage("亲爱的主讲:你确定本课讲完了吗？");
      builder.setConfirmButton("完成讲课", new FinishCourseListener(this));
      builder.setCancelButton("继续讲课", new ContinueCourseListener(this));
      builder.create().show();
    }
  }
}
