/*
 * Opens the generic filter screen with filter value 9 and waits for the pick under request code
 * 14.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

final class WorkExperienceFilterClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	WorkExperienceFilterClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i;

		i = new Intent(activity, CMFilterActivity.class);
		// This launch has the same shape as CreativeHeatFilterClickListener; only the filter
		// value, title and request code (14 against 13) differ.
		i.putExtra("filter", 9);
		i.putExtra("radio", false);
		i.putExtra("color", 22);
		i.putExtra("title", "选择工作经验");
		activity.startActivityForResult(i, 14);
	}
}
