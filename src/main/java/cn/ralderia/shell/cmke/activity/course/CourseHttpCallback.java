/*
 * Receives the HTTP result for the photo activity: a failure stops the loading indicator, and a
 * success strips the response through AppUtils.removeFunctionWrapper and passes the request URL
 * and body to loadArticle.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CourseHttpCallback implements HttpRequestListener {

	private final boolean stopLoadingOnFail;
	final CMCoursePhotoActivity activity;

	CourseHttpCallback(CMCoursePhotoActivity photoActivity) {
		activity = photoActivity;
		// Always true here, so failures always stop loading and loadArticle always gets true as
		// its first argument.
		stopLoadingOnFail = true;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester,
			String requestName, String key) {
		if (stopLoadingOnFail) {
			activity.stopLoading2();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		activity.loadArticle(stopLoadingOnFail, requester.requestUrl, json,
				true);
	}
}
