package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

final class InputFocusListener
  implements View.OnFocusChangeListener
{
  final CMCourseDetailActivity activity;
  
  InputFocusListener(CMCourseDetailActivity paramCMCourseDetailActivity)
  {
    this.activity = paramCMCourseDetailActivity;
  }
  
  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    // Gaining focus closes the face panel and clears loading, so the next face button press
    // reopens it.
    if (paramBoolean)
    {
      this.activity.loading = false;
      this.activity.faceLayout.setVisibility(View.GONE);
    }
  }
}
