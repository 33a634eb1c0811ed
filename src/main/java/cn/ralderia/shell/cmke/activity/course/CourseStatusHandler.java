/*
 * Handler that, for any message whatever its what value, asks ArticleManager to create an integral
 * record with codeNumber5 for the current article, then stops the activity's timer updates.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;

final class CourseStatusHandler
  extends Handler
{
  final CMCourseDetailActivity activity;
  
  CourseStatusHandler(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    ArticleManager.getInstance(this.activity).createIntegral(Constants.codeNumber5, this.activity.article.getId());
    this.activity.stopTimerUpdate();
  }
}
