/*
 * Starts the member-skill filter screen, set up through its extras with limit 2 and load type "1",
 * and waits for the pick under request code 10.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;

final class InvestmentFieldFilterClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	InvestmentFieldFilterClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i;

		i = new Intent(activity, CMFilterMemberSkillActivity.class);
		// Against the skill and subject launches of this screen, only from, loadType, title and
		// the request code differ, plus limit against the subject picker.
		i.putExtra("from", "CMSessionRegisterActivity_LinYu");
		i.putExtra("limit", 2);
		i.putExtra("type", 0);
		i.putExtra("radio", false);
		i.putExtra("color", 22);
		i.putExtra("loadType", "1");
		i.putExtra("title", "选择投资领域");
		// Code 10 lets onActivityResult tell this pick apart from codes 8, 9, 13 and 14 used by
		// the other pickers here.
		activity.startActivityForResult(i, 10);
	}
}
