/*
 * Receives the cached list that PageListParseCallback read for CMCourseDetailActivity2, renders it
 * when it is non-empty, and then posts the network list request whether or not it rendered. Page 1
 * and refresh true are fixed here, and ListRequestListener carries them to the reply.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ListLoadCallback implements ResultCallback {

	ListLoadCallback(CMCourseDetailActivity2 activity,
			String body, Map parameters) {
		this.activity = activity;
		this.body = body;
		pageNum = 1;
		this.parameters = parameters;
		refresh = true;
	}

	@Override
	public final void callback(Object obj) {
		// A null or empty result, including the empty string returned when pages are already held,
		// skips the cached render.
		if (obj != null) {
			String responseBody = (String) obj;
			if (!AppUtils.isNullOrEmpty(responseBody)) {
				// refresh true replaces pages and stops the loading dialog; load false keeps the
				// cached copy from being saved again.
				activity.loadPageList(true, body,
						responseBody, pageNum, false);
			}
		}
		activity.httpRequest.postForm(new ListRequestListener(this,
				refresh, pageNum), "visitor/cms/article/list.htm",
				parameters, "visitor/cms/article/list.htm");
	}

	final CMCourseDetailActivity2 activity;
	private final String body;
	private final int pageNum;
	private final Map parameters;
	private final boolean refresh;
}
