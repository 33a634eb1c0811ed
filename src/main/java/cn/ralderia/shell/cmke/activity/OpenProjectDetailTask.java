/*
 * Runnable that opens the new project detail screen for a project whose id is the activity's
 * itypeId. It then cancels all notifications, clears the project state and sets fromProjectActive
 * false in the launch intent.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OpenProjectDetailTask implements Runnable {
	final CMHomeActivity activity;

	OpenProjectDetailTask(CMHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppsArticle entity = new AppsArticle();
		entity.setProjectId(activity.itypeId);
		Intent intent = new Intent(activity,
				CMProjectDetailNewActivity.class);
		intent.putExtra("detail", entity);
		activity.startActivity(intent);
		AppUtils.cancelAllNotifications(activity);
		activity.clearProjectActive();
		activity.getIntent().putExtra("fromProjectActive", false);
	}
}
