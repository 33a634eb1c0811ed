/*
 * Loads the question-and-answer list in two steps. Non-empty cached content is drawn at once
 * through loadDynamicPage. After that, a form POST for the same list is always sent, and
 * QandaRequestCallback handles its response with the original refresh flag and page index.
 */
package cn.ralderia.shell.cmke.activity.session;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class QandaListCallback implements ResultCallback {
	final CMSessionDynamicEditActivity activity;
	private final boolean refresh;
	private final String key;
	private final Map params;
	private final int pageIndex;

	QandaListCallback(CMSessionDynamicEditActivity activity, String key,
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
				activity.loadDynamicPage(true, key, content, pageIndex, false);
			}
		}
		// The POST is sent whether or not the cache had content, so a network result follows any
		// cached page.
		activity.httpRequest.postForm(new QandaRequestCallback(this, refresh,
				pageIndex), "v3/visitor/member/qanda/list.htm", params,
				"v3/visitor/member/qanda/list.htm");
	}
}
