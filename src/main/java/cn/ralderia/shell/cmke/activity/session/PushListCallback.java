/*
 * Loads the push-message list in two steps. Non-empty cached content is drawn at once through
 * loadPage. After that, a form POST for the same list is always sent, and PushListRequestCallback
 * loads its response with the original refresh flag.
 */
package cn.ralderia.shell.cmke.activity.session;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class PushListCallback implements ResultCallback {
	final CMSessionBrowseListActivity activity;
	private final boolean refresh;
	private final String key;
	private final Map params;
	private final int pageIndex;

	PushListCallback(CMSessionBrowseListActivity activity, String key,
			int pageIndex, Map params, boolean refresh) {
		this.activity = activity;
		this.key = key;
		this.pageIndex = pageIndex;
		this.params = params;
		this.refresh = refresh;
	}

	@Override
	public final void callback(Object result) {
		if (result != null) {
			String content = (String) result;
			if (!AppUtils.isNullOrEmpty(content)) {
				// Cached content always passes refresh as true, and its last argument is false
				// where the network path passes true.
				activity.loadPage(true, key, content, pageIndex, false);
			}
		}
		// The POST is sent even after a cache hit, so network data arrives after the cached page.
		activity.httpRequest.postForm(new PushListRequestCallback(this,refresh,pageIndex),
				"visitor/cms/pushMessage/list.htm", params,
				"visitor/cms/pushMessage/list.htm");
	}
}
