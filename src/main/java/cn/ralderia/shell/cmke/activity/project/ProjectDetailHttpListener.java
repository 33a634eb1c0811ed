/*
 * Handles the project detail request for step one: a response has its wrapper stripped and is
 * handed to AsyncTaskRunner with ProjectDetailParser as the work and ProjectDetailCallback as the
 * result handler, while a failed request only stops the loading indicator.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectDetailHttpListener implements HttpRequestListener
{
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
    {
        this.activity.stopLoading2();
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
    {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ProjectDetailParser(this, json), new ProjectDetailCallback(this));
    }

    ProjectDetailHttpListener(CMProjectAddStep1Activity activity)
    {
        super();
        this.activity = activity;
    }

    final CMProjectAddStep1Activity activity;

}
