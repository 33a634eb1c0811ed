/*
 * HTTP listener for saving the profile from the Fuhua editing activity. On failure it stops the
 * loading indicator and shows a network-error toast. On success UserInfoParseCallback parses the
 * body and UserInfoResultCallback handles the result, receiving both flags given here.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * 用户信息保存回调
 */
final class UserInfoSaveCallback implements HttpRequestListener {
    /**
     * force is forwarded to onProfileSaved after a successful save; finished is passed along to
     * the result callback.
     */
    private final boolean force;
    private final boolean finished;
    
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    
    UserInfoSaveCallback(CMSessionUserInfoEditing4FuhuaActivity act, boolean force, boolean finished) {
        activity = act;
        this.force = force;
        this.finished = finished;
    }
    
    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "保存失败，请检查网络");
    }
    
    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The body is unwrapped from its "null(...)" wrapper before parsing; parsing and the
        // result handling are both handed to AsyncTaskRunner.
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        final ResultSupplier supplier = new UserInfoParseCallback(this, json);
        final ResultCallback callback = new UserInfoResultCallback(this, force, finished);
        AsyncTaskRunner.runAsync(supplier, callback);
    }
}
