/*
 * Opens the generic filter screen with filter value 17 and waits for the pick under request code
 * 13.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

final class CreativeHeatFilterClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	CreativeHeatFilterClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i;

		i = new Intent(activity, CMFilterActivity.class);
		i.putExtra("filter", 17);
		i.putExtra("radio", false);
		i.putExtra("color", 22);
		i.putExtra("title", "选择创业热度");
		// The activity's onActivityResult receives 13 as the requestCode, so a change here must be
		// matched wherever that code is checked.
		activity.startActivityForResult(i, 13);
	}
}
