/*
 * Opens CMFilterActivity as the investment-amount picker with filter 5, radio off and color 22.
 * Request code 11 lets the activity's result handler recognise the reply.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

final class Step2FundAmountClickListener implements android.view.View.OnClickListener {
	final CMSessionRegisterStep2Activity	activity;

	Step2FundAmountClickListener(CMSessionRegisterStep2Activity cmsessionregisterstep2activity) {
		activity = cmsessionregisterstep2activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, CMFilterActivity.class);
		intent.putExtra("filter", 5);
		intent.putExtra("radio", false);
		intent.putExtra("color", 22);
		intent.putExtra("title", "选择投资额度");
		activity.startActivityForResult(intent, 11);
	}
}
