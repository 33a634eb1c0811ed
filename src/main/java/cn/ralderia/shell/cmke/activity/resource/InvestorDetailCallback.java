/*
 * Handles the network outcome of the activity's member-detail request. Failure shows a network
 * error only when no member is displayed. Success unwraps the response and passes it to
 * loadMemberDetail together with the request URL.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * HttpRequestListener that handles network responses for member detail in
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorDetailCallback implements

HttpRequestListener {
	private final boolean refresh;
	final CMResourceDetailForInvestorActivity activity;

	InvestorDetailCallback(CMResourceDetailForInvestorActivity activity_,
			boolean refresh_) {
		activity = activity_;
		refresh = refresh_;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// A member that is already shown stays on screen after a failed refresh.
		if (activity.memberArticle == null)
			activity.noDataView.showNetworkError();
		else
			activity.noDataView.hide();
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {

		String result = AppUtils.removeFunctionWrapper(response, "null");

		activity.loadMemberDetail(requester.requestUrl, result, true);
	}
}
