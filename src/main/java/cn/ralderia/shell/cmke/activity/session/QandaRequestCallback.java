/*
 * Handles the question-and-answer list request. On failure it chooses between the list and a
 * network-error view based on whether items exist. It then resets the "more" control so another
 * load can be started. On success the cleaned response goes to loadDynamicPage, keyed by the
 * request URL.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class QandaRequestCallback implements HttpRequestListener {
	final QandaListCallback owner;
	private final boolean refresh;
	private final int pageIndex;

	QandaRequestCallback(QandaListCallback owner, boolean refresh, int pageIndex) {
		this.owner = owner;
		this.refresh = refresh;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester,
			String requestName, String key) {
		// Example: zero items hides the list and shows the network error; one or more keeps the
		// list visible and hides the no-data view.
		if (owner.activity.dynamicList.size() == 0) {
			owner.activity.listView.setVisibility(View.GONE);
			owner.activity.noDataView.showNetworkError();
		} else {
			owner.activity.listView.setVisibility(View.VISIBLE);
			owner.activity.noDataView.hide();
		}

		// These three steps run on every failure, whatever the list size: they restore the label,
		// re-enable the layout and hide its progress spinner.
		owner.activity.moreText.setText("更多动态");
		owner.activity.moreLayout.setEnabled(true);
		owner.activity.moreProgress.setVisibility(View.GONE);
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String content = AppUtils.removeFunctionWrapper(response, "null");
		owner.activity.loadDynamicPage(refresh, requester.requestUrl, content,
				pageIndex, true);
	}
}
