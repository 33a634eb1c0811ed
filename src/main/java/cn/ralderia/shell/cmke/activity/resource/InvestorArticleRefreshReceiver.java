/*
 * Refreshes the activity when a detail-refresh broadcast carries an article with the same id as
 * the member shown. It replaces memberArticle and redraws it with the question and member-answer
 * lists taken from the same intent.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * BroadcastReceiver that refreshes member article data when
 * RECEIVE_REFRESH_DETAIL_ARTICLE broadcast is received.
 */
final class InvestorArticleRefreshReceiver extends

BroadcastReceiver {
	final CMResourceDetailForInvestorActivity activity;

	InvestorArticleRefreshReceiver(
			CMResourceDetailForInvestorActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// getAction() is dereferenced directly, so the intent must carry an action. Missing extras
		// or a missing article end the method without effect.
		if (intent.getAction().equals("RECEIVE_REFRESH_DETAIL_ARTICLE")
				&& intent.getExtras() != null
				&& intent.getExtras().get("detailArticle") != null) {
			AppsArticle detailArticle = (AppsArticle) intent.getExtras()
					.get("detailArticle");

			// Ids are compared with AppUtils.isEqualTrimmed. Broadcasts for another member, or
			// ones that arrive before any member is loaded, are ignored.
			if (activity.memberArticle != null
					&& AppUtils.isEqualTrimmed(activity.memberArticle.getId(),
							detailArticle.getId())) {
				activity.memberArticle = detailArticle;

				List<AppsArticle> questionArticles = (List<AppsArticle>) intent
						.getExtras().get("questionList");

				List<AppsArticle> memberAnswerArticles = (List<AppsArticle>) intent
						.getExtras().get("memberAnswerList");

				// Passes null for the response map, unlike InvestorDetailLoadCallback, which
				// passes the map and null lists.
				activity.showInvestorDetail(activity.memberArticle, null,
						questionArticles, memberAnswerArticles);
			}
		}
	}
}
