/*
 * When the message field gains focus, clears the loading flag and hides faceLayout, so the face
 * panel opened by ViewClickListener closes. Losing focus changes nothing.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

final class InputFocusListener
  implements View.OnFocusChangeListener
{
  final CMCourseDetailActivity activity;
  
  InputFocusListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.activity.loading = false;
      this.activity.faceLayout.setVisibility(View.GONE);
    }
  }
}
