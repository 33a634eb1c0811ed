/*
 * Applies the parsed follow result on the activity. Status 1 gives a success toast, sets the
 * collect label from the earlier follow flag and reloads member info without the loading screen.
 * Other statuses, or a null result, give a retry toast. stopLoading2 runs last on every path.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultCallback that handles follow/unfollow result for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorFollowResultCallback implements

ResultCallback {
	private final boolean following;
	final InvestorFollowCallback followCallback;

	InvestorFollowResultCallback(InvestorFollowCallback followCallback_,
			boolean following_) {
		followCallback = followCallback_;
		following = following_;
	}

	@Override
	public void callback(Object obj) {
		try {
			if (obj != null) {
				AppsArticle article = (AppsArticle) obj;

				// The status string is converted with AppUtils.toInteger; any exception from the
				// cast or the conversion is caught below and only printed.
				if (AppUtils.toInteger(article.getStatus()).intValue() == 1) {
					ToastHelper.showMessage(followCallback.activity,
							following ? "取消关注" : "关注成功");
					// For each flag value this sets the same label text as the fragment version.
					if (following)

						followCallback.activity.collectTextView
								.setText("加为好友");
					else {
						followCallback.activity.collectTextView
								.setText("已为好友");
					}
					// Passes false, whereas the no-data retry passes true after showing the
					// loading view.
					followCallback.activity.loadMemberInfo(false);
				} else {
					ToastHelper
							.showMessage(followCallback.activity, "操作失败，请重试");
				}
			} else {

				ToastHelper.showMessage(followCallback.activity, "操作失败，请重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		followCallback.activity.stopLoading2();
	}
}
