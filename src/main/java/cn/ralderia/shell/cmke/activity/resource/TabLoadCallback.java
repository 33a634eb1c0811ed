/*
 * Runs when cached data for a tab is ready. A non-empty cached string is rendered at once, with
 * the tab name as key and a false final flag. The form request is then always posted, and its
 * ListRequestListener later renders the fresh response.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class TabLoadCallback implements ResultCallback {

	TabLoadCallback(CMActivityTabListFragment fragment, String tabName, int currentPage, String url,
			Map postParams, boolean refresh) {
		this.fragment = fragment;
		this.tabName = tabName;
		this.currentPage = currentPage;
		this.url = url;
		this.postParams = postParams;
		this.refresh = refresh;
	}

	final CMActivityTabListFragment fragment;
	private final String tabName;
	private final int currentPage;
	private final String url;
	private final Map postParams;
	private final boolean refresh;

	@Override
	public final void callback(Object sender) {
		// 判断是否有缓存信息
		if (sender != null) {
			String cache = (String) sender;
			// 如果有缓存则使用缓存
			if (!AppUtils.isNullOrEmpty(cache)) {
				this.fragment.handleListResponse(true, this.tabName, cache, this.currentPage, false);
			}
		}

		// 加载最新的信息
		this.fragment.httpRequest.postForm(new ListRequestListener(this, this.refresh, this.currentPage), this.url,
				this.postParams, this.url);
	}
}
