/*
 * Handles the report submission request: the response has its wrapper stripped and is handed to
 * AsyncTaskRunner, with ReportArticleParser parsing it and ReportSubmitCallback acting on the
 * result; a failed request is ignored and the screen stays open.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ReportHttpListener implements HttpRequestListener
{
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
    {
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
    {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ReportArticleParser(this, json), new ReportSubmitCallback(this));
    }

    ReportHttpListener(CMReportActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMReportActivity activity;

}
