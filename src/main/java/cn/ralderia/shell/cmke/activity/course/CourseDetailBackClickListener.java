/*
 * Click handler that forwards a tap on its view to the activity's onBackPressed, the same method
 * the system back key invokes.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

final class CourseDetailBackClickListener
  implements View.OnClickListener
{
  final CMCourseDetailActivity activity;
  
  CourseDetailBackClickListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
