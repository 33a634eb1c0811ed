/*
 * Turns each message posted by CMCourseListActivity.doUpdate into a refresh of page one; the
 * message's what and obj are never read.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.os.Handler;
import android.os.Message;

final class CourseListHandler extends Handler {

	CourseListHandler(CMCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message message) {
		CMCourseListActivity.requestCourseList(activity, true);
	}

	final CMCourseListActivity activity;
}
