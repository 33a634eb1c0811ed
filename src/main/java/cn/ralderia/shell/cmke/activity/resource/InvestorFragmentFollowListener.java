/*
 * Listens for the follow-toggle HTTP request. On failure it dismisses the loading state and shows
 * a network error toast. On success it unwraps the response, parses it in the background with
 * FollowParseTask, and lets InvestorFragmentFollowResultCallback apply it using the isFollowed
 * flag given to this listener.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class InvestorFragmentFollowListener implements HttpRequestListener {

	private final boolean isFollowed;
	final CMResourceDetailForInvestorFragment fragment;

	InvestorFragmentFollowListener(CMResourceDetailForInvestorFragment fragment,boolean isFollowed) {
		this.fragment = fragment;
		this.isFollowed = isFollowed;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		fragment.dismissLoading();
		ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		response = AppUtils.removeFunctionWrapper(response, "null");
		AsyncTaskRunner.runAsync(new FollowParseTask(this,response), 
				new InvestorFragmentFollowResultCallback(this,isFollowed));
	}
}
