/*
 * Caches the child views of one course list cell so CourseListAdapter can rebind a recycled cell
 * without looking them up again.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class CourseCellHolder {

	AppsCacheImageView coverImageView;
	TextView titleView;
	TextView tutorView;
	TextView timeView;
	TextView integralView;
	TextView descView;
	Button statusButton;
	Button operationButton;
	LinearLayout rootLayout;
}
