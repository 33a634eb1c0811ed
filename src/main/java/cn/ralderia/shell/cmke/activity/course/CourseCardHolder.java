/*
 * Caches the child views of one card cell so a recycled cell is rebound without new lookups.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsImageView;

final class CourseCardHolder {

	LinearLayout rootLayout;
	TextView titleView;
	TextView descView;
	TextView timeView;
	AppsImageView photoView;
}
