/*
 * Handles the network reply for a report submission. The body is unwrapped, then parsed by
 * StudySubmitParseTask and reported by StudySubmitCallback through AsyncTaskRunner. A network
 * failure stops loading and shows a check-network message.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * 举报提交回调
 *
 */
final class StudySubmitHttpCallback implements HttpRequestListener {

	final CMStudyDetailActivity activity;

	StudySubmitHttpCallback(final CMStudyDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {

		final String jsonObject = AppUtils.removeFunctionWrapper(response, "null");
		StudySubmitParseTask parseCallback = new StudySubmitParseTask(this, jsonObject);
		StudySubmitCallback insertCallback = new StudySubmitCallback(this);

		AsyncTaskRunner.runAsync(parseCallback, insertCallback);
	}

	@Override
	public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
		// The failure path stops the same loading indicator as the success path, so it never stays
		// on screen.
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
	}

}
