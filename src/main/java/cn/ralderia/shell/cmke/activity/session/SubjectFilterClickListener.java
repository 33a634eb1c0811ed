/*
 * Starts the member-skill filter screen with limit 1 and load type "64", and waits for the pick
 * under request code 9.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;

final class SubjectFilterClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	SubjectFilterClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i;

		i = new Intent(activity, CMFilterMemberSkillActivity.class);
		i.putExtra("from", "CMSessionRegisterActivity_ZhuTi");
		// Limit 1 here, against 2 for the skill and investment pickers, is the only extra that
		// differs apart from from, loadType and title.
		i.putExtra("limit", 1);
		i.putExtra("type", 0);
		i.putExtra("radio", false);
		i.putExtra("loadType", "64");
		i.putExtra("color", 22);
		i.putExtra("title", "选择投资主体");
		activity.startActivityForResult(i, 9);
	}
}
