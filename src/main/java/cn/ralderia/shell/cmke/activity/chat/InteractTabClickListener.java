/*
 * Handles clicks on the interaction screen's entry rows, and each match opens another screen. Four
 * rows open CMInteractPeopleListActivity with a title and a numeric type extra (6, 4, 5 and 8).
 * The message row opens CMInteractMyCommentListActivity with type 5, and the layout given to the
 * constructor returns to the home tab container.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity2;
import cn.ralderia.shell.cmke.activity.interact.CMInteractMyCommentListActivity;
import cn.ralderia.shell.cmke.activity.interact.CMInteractPeopleListActivity;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;

final class InteractTabClickListener implements View.OnClickListener {

	InteractTabClickListener(CMChatInteractListActivity interactactivity,
			RelativeLayout relativelayout) {
		this.activity = interactactivity;
		this.layout = relativelayout;
	}

	@Override
	public final void onClick(View button) {
		// Runs before the branch checks, so it applies to every view this listener is set on,
		// matched or not.
		AppUtils.disableViewTemporarily(button);
		if (button == activity.attentionLayout) {
			Intent intent1 = new Intent(activity,
					CMInteractPeopleListActivity.class);
			intent1.putExtra("title", "访问过我的人");
			intent1.putExtra("type", 6);
			activity.startActivity(intent1);
		} else if (button == activity.detailLayout) {
			Intent intent2 = new Intent(activity,
					CMInteractPeopleListActivity.class);
			intent2.putExtra("type", 4);
			intent2.putExtra("title", "评我动态的人");
			activity.startActivity(intent2);
		} else if (button == activity.collectLayout) {
			Intent intent3 = new Intent(activity,
					CMInteractPeopleListActivity.class);
			intent3.putExtra("title", "关注过我的人");
			intent3.putExtra("type", 5);
			activity.startActivity(intent3);
		} else if (button == activity.commentLayout) {
			Intent intent4 = new Intent(activity,
					CMInteractPeopleListActivity.class);
			intent4.putExtra("title", "关注我项目的人");
			intent4.putExtra("type", 8);
			activity.startActivity(intent4);
		} else if (button == activity.messageLayout) {
			Intent intent5 = new Intent(activity,
					CMInteractMyCommentListActivity.class);
			intent5.putExtra("title", "我写过的评论");
			// Same type value as the collect row, but read by a different activity.
			intent5.putExtra("type", 5);
			activity.startActivity(intent5);
		} else if (button == layout) {
			Intent intent = new Intent(activity,
					CMHomeTabContainerActivity2.class);
			activity.startActivity(intent);
			// Called after startActivity for the home screen, so the new screen is already
			// requested when ResideMenuManager finishes its tracked activities.
			ResideMenuManager.getInstance().finishAllActivities();
		}
	}

	final CMChatInteractListActivity activity;
	/**
	 * Extra view, apart from the activity's own layouts, that leads back home.
	 */
	private final RelativeLayout layout;
}
