/*
 * One listener shared by three rows of step two, told apart by comparing the clicked view with the
 * activity's layouts. Each row opens a screen for a result under its own request code; clicks on
 * any other view do nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.CMBaseAddCommentActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;

final class Step2OptionClickListener implements android.view.View.OnClickListener {
	final CMSessionRegisterStep2Activity	activity;

	Step2OptionClickListener(CMSessionRegisterStep2Activity cmsessionregisterstep2activity) {
		activity = cmsessionregisterstep2activity;
	}

	@Override
	public final void onClick(View view) {
		// City uses filter 1 with request code 1, and gender uses filter 7 with code 7.
		if (view == activity.cityLayout) {
			Intent intent = new Intent(activity, CMFilterActivity.class);
			intent.putExtra("filter", 1);
			intent.putExtra("radio", false);
			intent.putExtra("color", 22);
			intent.putExtra("title", "选择城市");
			activity.startActivityForResult(intent, 1);
		} else if (view == activity.sexLayout) {
			Intent intent = new Intent(activity, CMFilterActivity.class);
			intent.putExtra("filter", 7);
			intent.putExtra("radio", false);
			intent.putExtra("color", 22);
			intent.putExtra("title", "选择性别");
			activity.startActivityForResult(intent, 7);
		} else if (view == activity.descLayout) {
			Intent intent = new Intent(activity, CMBaseAddCommentActivity.class);
			intent.putExtra("color", 22);
			intent.putExtra("type", 0);
			intent.putExtra("title", "个人简介");
			// Sends the current profile text so the comment screen opens with it; the reply comes
			// back under code 3333.
			intent.putExtra("content", activity.descTextView.getText().toString());
			activity.startActivityForResult(intent, 3333);
		}
	}
}
