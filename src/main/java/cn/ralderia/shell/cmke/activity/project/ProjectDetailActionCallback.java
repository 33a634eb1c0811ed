/*
 * Handles the reply to an action request from the project detail screen, identified by actionType
 * and the prior collected flag. A failure stops the loading indicator and shows a network-error
 * toast. A success unwraps the body and hands it to AsyncTaskRunner, where
 * ProjectDetailActionResponseParser turns it into an AppsArticle and
 * ProjectDetailActionResultCallback applies it.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ProjectDetailActionCallback implements HttpRequestListener {
    final CMProjectDetailNewActivity activity;
    private final int actionType;
    private final boolean collected;

    ProjectDetailActionCallback(CMProjectDetailNewActivity activity, int actionType, boolean collected) {
        this.activity = activity;
        this.actionType = actionType;
        this.collected = collected;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On failure stopLoading2 runs before the toast; on success
        // ProjectDetailActionResultCallback makes the same call at its end.
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // Both tasks keep this callback so they can reach the activity; the result callback also
        // gets the action type and prior collected state.
        AsyncTaskRunner.runAsync(new ProjectDetailActionResponseParser(this, json), new ProjectDetailActionResultCallback(this, this.actionType, this.collected));
    }
}
