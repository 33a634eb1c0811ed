/*
 * Handles the plan submission request for the investor detail fragment. A failure clears the
 * loading state and shows a network toast. A finished request is unwrapped, then passed to
 * PlanSubmitParseTask and PlanSubmitResultCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * Handles the plan-submission response; parsing runs off the UI thread and PlanSubmitResultCallback
 * updates the fragment.
 */
final class PlanSubmitHttpListener implements HttpRequestListener {

	final CMResourceDetailForInvestorFragment fragment;

	PlanSubmitHttpListener(CMResourceDetailForInvestorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		// Loading is dismissed here because on failure PlanSubmitResultCallback never runs, and
		// that callback is what dismisses it on the success path.
		fragment.dismissLoading();
		ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName, String response,
			String key) {
		response = AppUtils.removeFunctionWrapper(response, "null");
		AsyncTaskRunner.runAsync(new PlanSubmitParseTask(this,response), 
				new PlanSubmitResultCallback(this));
	}
}
