/*
 * Handles the reply to a school submission from CMResourceSchoolInputActivity. Failure calls
 * stopLoading2 and toasts a network message. Success strips the function wrapper and starts two
 * steps through AsyncTaskRunner: ParseArticleCallback parses the JSON into an AppsArticle, and
 * SchoolInputResultCallback checks it. The typed school name is carried along so it can be
 * returned to the caller.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SchoolInputHttpCallback implements HttpRequestListener {
    private final String schoolName;
    final CMResourceSchoolInputActivity activity;

    SchoolInputHttpCallback(CMResourceSchoolInputActivity activity, String schoolName) {
        this.activity = activity;
        this.schoolName = schoolName;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String formatted = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ParseArticleCallback(this, formatted), new SchoolInputResultCallback(this, schoolName));
    }
}
