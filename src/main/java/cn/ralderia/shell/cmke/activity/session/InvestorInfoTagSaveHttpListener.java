/*
 * HTTP listener for saving a new tag typed on the investor editing screen. A failed request stops
 * the loading indicator and shows a network-error toast. A finished request has its body unwrapped
 * and parsed by TagParseCallback, and the AppsArticle goes to TagSaveResultCallback together with
 * the typed text, which that callback uses to build the tag locally.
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
 * 标签保存回调
 */
final class InvestorInfoTagSaveHttpListener implements HttpRequestListener {
    /**
     * The tag text as entered. The result callback reads only the id and status from the response,
     * so the content comes from here.
     */
    private final String text;
    
    final CMSessionUserInfoEditing4InvestorActivity activity;
    
    InvestorInfoTagSaveHttpListener(CMSessionUserInfoEditing4InvestorActivity act, String text) {
        activity = act;
        this.text = text;
    }
    
    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }
    
    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The body is unwrapped from its "null(...)" wrapper. TagSaveResultCallback handles the
        // result and stops the loading indicator.
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        final ResultSupplier supplier = new TagParseCallback(this, json);
        final ResultCallback callback = new TagSaveResultCallback(this, text);
        AsyncTaskRunner.runAsync(supplier, callback);
    }
}
