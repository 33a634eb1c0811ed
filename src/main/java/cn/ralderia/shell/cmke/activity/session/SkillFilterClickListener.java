/*
 * Starts the member-skill filter screen with limit 2 and load type "62", and waits for the pick
 * under request code 8.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;

final class SkillFilterClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	SkillFilterClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i;

		i = new Intent(activity, CMFilterMemberSkillActivity.class);
		i.putExtra("from", "CMSessionRegisterActivity_Skill");
		i.putExtra("limit", 2);
		i.putExtra("type", 0);
		i.putExtra("radio", false);
		i.putExtra("color", 22);
		i.putExtra("loadType", "62");
		i.putExtra("title", "选择职业技能");
		// Code 8 lets onActivityResult tell this pick apart from the subject (9) and investment
		// (10) launches of the same screen.
		activity.startActivityForResult(i, 8);
	}
}
