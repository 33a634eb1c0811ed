/*
 * Handles the network outcome of the activity's interaction submit. Failure stops the secondary
 * loading indicator and shows a network toast. Success unwraps the response, parses it with
 * InvestorSubmitParseTask in the background and hands the article to InvestorSubmitResultCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * HttpRequestListener that handles submit request responses for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorSubmitCallback implements

HttpRequestListener {
	final CMResourceDetailForInvestorActivity activity;

	InvestorSubmitCallback(CMResourceDetailForInvestorActivity activity_) {
		activity = activity_;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// Stopping the indicator first keeps it from staying on screen after a failed request.
		activity.stopLoading2();

		ToastHelper.showMessage(activity, "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {

		String result = AppUtils.removeFunctionWrapper(response, "null");

		AsyncTaskRunner
				.runAsync(new InvestorSubmitParseTask(this, result),
						new InvestorSubmitResultCallback(this));
	}
}
