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

	/**
	 * One listener serves three rows, told apart by view identity. Each row has its own request
	 * code: 1 for city, 7 for sex, 3333 for the description. Other views do nothing.
	 */
	@Override
	public final void onClick(View view) {
		if (view == activity.cityLayout) {
			Intent intent = new Intent(activity, CMFilterActivity.class);
			intent.putExtra("filter", 1);
			intent.putExtra("radio", false);
			intent.putExtra("color", 22);
			intent.putExtra("title", "选择城市");
			activity.startActivityForResult(intent, 1);
		} else if (view == activity.sexLayout) {
			Intent intent1 = new Intent(activity, CMFilterActivity.class);
			intent1.putExtra("filter", 7);
			intent1.putExtra("radio", false);
			intent1.putExtra("color", 22);
			intent1.putExtra("title", "选择性别");
			activity.startActivityForResult(intent1, 7);
		} else if (view == activity.descLayout) {
			Intent intent2 = new Intent(activity, CMBaseAddCommentActivity.class);
			intent2.putExtra("color", 22);
			intent2.putExtra("type", 0);
			intent2.putExtra("title", "个人简介");
			intent2.putExtra("content", activity.descTextView.getText().toString());
			activity.startActivityForResult(intent2, 3333);
		}
	}
}
