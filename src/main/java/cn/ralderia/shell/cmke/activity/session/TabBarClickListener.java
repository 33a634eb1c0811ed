/*
 * Handles taps on the creator activity's three finish-tip options and its later button. Each tip
 * finishes the activity and broadcasts RECEIVE_SELECT_TAB_NOTIFICATION with a tabIndex. The tip
 * then either starts a posting screen or sends a second broadcast. The later button defers to
 * onBackPressed.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicPublishActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTiePostActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class TabBarClickListener implements View.OnClickListener {
	final CMSessionUserInfoEditing4CreatorActivity activity;

	TabBarClickListener(
			final CMSessionUserInfoEditing4CreatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.disableViewTemporarily(v);
		// Tip 1 selects tab 1 and opens CMDynamicPublishActivity. finish() does not end this
		// method, so the intents that follow are still sent from this activity.
		if (v == activity.finishTipLayout1) {
			activity.finish();
			Intent i = new Intent();
			i.putExtra("tabIndex", 1);
			i.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			activity.sendBroadcast(i);
			i = new Intent(activity, CMDynamicPublishActivity.class);
			activity.startActivity(i);
		} else if (v == activity.finishTipLayout2) {
			activity.finish();
			Intent i = new Intent();
			i.putExtra("tabIndex", 2);
			i.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			activity.sendBroadcast(i);
			i = new Intent();
			i.setAction("RECEIVE_WILL_POST_PROJECT");
			activity.sendBroadcast(i);
		} else if (v == activity.finishTipLayout3) {
			activity.finish();
			Intent i = new Intent();
			i.putExtra("tabIndex", 1);
			i.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			activity.sendBroadcast(i);
			i = new Intent(activity, CMTiePostActivity.class);
			activity.startActivity(i);
		} else if (v == activity.laterButton) {
			activity.onBackPressed();
		}
	}
}
