/*
 * Keeps CMCourseDetailActivity2's position, title counter and arrows in line with the page the
 * gallery reports as selected; clearing the selection changes nothing.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.R;

final class PageSelectedListener implements
		android.widget.AdapterView.OnItemSelectedListener {

	PageSelectedListener(CMCourseDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// The gallery selection overrides position. The title uses the same format as
		// refreshTitle, e.g. position 0 with 4 pages gives "（1/4）".
		activity.position = position;
		activity.setNavigationBarTitle((new StringBuilder(String.valueOf(
				activity.getResources().getString(R.string.apps_main_course_list_title)))).append("\uFF08")
				.append(activity.position + 1).append("/")
				.append(activity.pages.size()).append("\uFF09").toString());
		// The arrows follow the new position, e.g. selecting the last page hides the right arrow.
		activity.updateNavButtons();
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

	final CMCourseDetailActivity2 activity;
}
