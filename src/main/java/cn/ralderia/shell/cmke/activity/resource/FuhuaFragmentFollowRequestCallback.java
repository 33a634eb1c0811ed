/*
 * Handles the network outcome of a follow or unfollow request from the fragment. Failure dismisses
 * the loading indicator and shows a network-error toast. Success unwraps the response and starts a
 * two-stage async job: FuhuaArticleParseTask parses it in the background, and
 * FuhuaFragmentFollowResultCallback applies the result.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * HttpRequestListener for the follow/unfollow request in CMResourceDetailForFuhuaFragment.
 */
final class FuhuaFragmentFollowRequestCallback
		implements HttpRequestListener {
	/**
	 * Passed unchanged to the result callback, where true selects the unfollow toast and the
	 * add-friend label.
	 */
	private final boolean following;
	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaFragmentFollowRequestCallback(
			CMResourceDetailForFuhuaFragment fragment_, boolean following_) {
		fragment = fragment_;
		following = following_;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		fragment.dismissLoading();

		ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {

		String result = AppUtils.removeFunctionWrapper(response, "null");

		AsyncTaskRunner.runAsync(
				new FuhuaArticleParseTask(this,
						result),
				new FuhuaFragmentFollowResultCallback(this,
						following));
	}
}
