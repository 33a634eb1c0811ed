/*
 * Handles the network outcome of a follow or unfollow from the activity. Failure stops the
 * secondary loading indicator and shows a network toast. Success unwraps the response, runs
 * InvestorFollowParseTask in the background and hands its parsed article to
 * InvestorFollowResultCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * HttpRequestListener that handles follow/unfollow network responses for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorFollowCallback implements

HttpRequestListener {
	/**
	 * Forwarded to the result callback, where true selects the unfollow toast and the add-friend
	 * label.
	 */
	private final boolean following;
	final CMResourceDetailForInvestorActivity activity;

	InvestorFollowCallback(CMResourceDetailForInvestorActivity activity_,
			boolean following_) {
		activity = activity_;
		following = following_;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		activity.stopLoading2();

		ToastHelper.showMessage(activity, "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {

		String result = AppUtils.removeFunctionWrapper(response, "null");

		AsyncTaskRunner
				.runAsync(new InvestorFollowParseTask(this, result),
						new InvestorFollowResultCallback(this, following));
	}
}
