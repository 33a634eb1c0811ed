/*
 * Handles the network outcome of the fragment's detail request. On failure it chooses an error
 * screen or hides the no-data view. On success it unwraps the response and passes the text, with
 * the request URL, to fragment.showDialog.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * HttpRequestListener for the detail request in CMResourceDetailForFuhuaFragment.
 */
final class FuhuaDetailRequestCallback implements
		HttpRequestListener {
	private final boolean following;
	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaDetailRequestCallback(
			CMResourceDetailForFuhuaFragment fragment_, boolean following_) {
		fragment = fragment_;
		following = following_;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// The network-error screen appears only when nothing is shown yet, so a detail that is
		// already loaded stays visible after a failed reload.
		if (fragment.detail == null)
			fragment.noDataView.showNetworkError();
		else
			fragment.noDataView.hide();
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {

		String result = AppUtils.removeFunctionWrapper(response, "null");

		fragment.showDialog(requester.requestUrl,
				result, true);

		// The paging tips are requested only in the fragment's map-article mode, and only after
		// the response has been handed over.
		if (fragment.useMapArticle)
			fragment.leftRightPageView.showTipsIfNeeded(Constants.fuhuaDetailPage);
	}
}
