package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * The three rows of the help screen: the function introduction, the user agreement and, for a
 * signed-in member, the feedback form.
 */
final class HelpItemClickListener implements View.OnClickListener {
	final CMSessionUserCenterSettingHelpActivity activity;

	HelpItemClickListener(CMSessionUserCenterSettingHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == activity.button1Layout) {
			activity.startActivity(new Intent(activity, CMSessionUserCenterSettingFunctionIntroductionActivity.class));
		} else if (v == activity.button2Layout) {
			activity.startActivity(new Intent(activity, CMSessionRegisterStatementActivity.class));
		} else if (v == activity.button3Layout && LoginSession.requireLogin(activity)) {
			activity.startActivity(new Intent(activity, CMSessionUserCenterSettingFeedbackActivity.class));
		}
	}
}
