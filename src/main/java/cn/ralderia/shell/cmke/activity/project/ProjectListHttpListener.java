/*
 * Handles the network response for one page of the project list. On failure it ends the pull
 * action and updates the last-page state. It then shows a network error with filters disabled if
 * the list is empty, or hides the empty view and enables filters otherwise. On success the
 * unwrapped text goes to handlePageResult with the request URL, the page and the append flag. It
 * passes true where the cached path passes false.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectListHttpListener implements HttpRequestListener {

	final ProjectListRequestCallback parent;
	private final boolean append;
	private final int page;

	ProjectListHttpListener(ProjectListRequestCallback holder,
							boolean append, int page) {
		parent = holder;
		this.append = append;
		this.page = page;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		parent.activity.listView.restoreAfterAction();
		parent.activity.listView.setLastPage(parent.activity
				.isLastPage());
		if (parent.activity.articles.size() == 0) {
			parent.activity.noDataView
					.showNetworkError();
			parent.activity.setFilterButtonsEnabled(false);
		} else {
			parent.activity.noDataView
					.hide();
			parent.activity.setFilterButtonsEnabled(true);
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String result = AppUtils.removeFunctionWrapper(response, "null");
		parent.activity.handlePageResult(append,
				requester.requestUrl, result, page, true);
	}
}
