/*
 * Runnable that opens the study detail screen for the article whose id is the activity's itypeId.
 * It then cancels all notifications, clears the news state and sets fromNewsActive false in the
 * launch intent.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OpenStudyDetailTask implements Runnable {
	final CMHomeActivity activity;

	OpenStudyDetailTask(CMHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppsArticle entity = new AppsArticle();
		entity.setId(activity.itypeId);
		Intent intent = new Intent(activity,
				CMStudyDetailActivity.class);
		intent.putExtra("detail", entity);
		activity.startActivity(intent);
		AppUtils.cancelAllNotifications(activity);
		activity.clearNewsActive();
		activity.getIntent().putExtra("fromNewsActive", false);
	}
}
