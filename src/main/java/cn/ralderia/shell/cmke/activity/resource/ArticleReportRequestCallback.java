/*
 * Handles the response to a report submission from the second detail activity. On failure it stops
 * the owner's loading indicator and shows a fixed toast. On success it strips the response wrapper
 * and parses it with ArticleParseTask; ArticleReportResultCallback then stops loading and reports
 * the outcome.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * The class <code>ArticleReportRequestCallback</code>
 */
final class ArticleReportRequestCallback implements HttpRequestListener {

    final CMResourceDetailActivity2 owner;

    ArticleReportRequestCallback(final CMResourceDetailActivity2 owner) {
	this.owner = owner;
    }

    @Override
    public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
	// Loading is stopped here only on failure; on success the result callback stops it.
	this.owner.stopLoading2();
	ToastHelper.showMessage(this.owner, "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
    }

    @Override
    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response,
            final String key) {
	final String json = AppUtils.removeFunctionWrapper(response, "null");
	AsyncTaskRunner.runAsync(new ArticleParseTask(this, json), new ArticleReportResultCallback(this));
    }
}
