/*
 * HTTP listener for a save in CMSessionUserInfoEditingActivity; a finished request carries on into
 * uploadPhoto with the unwrapped response.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SaveHttpCallback implements HttpRequestListener {
    private final boolean isEdit;
    final CMSessionUserInfoEditingActivity activity;

    SaveHttpCallback(CMSessionUserInfoEditingActivity activity, boolean isEdit) {
        this.activity = activity;
        this.isEdit = isEdit;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key){
        // Loading stops on failure only in edit mode, and no toast is shown.
        if (this.isEdit) {
            this.activity.stopLoading2();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key){
        // removeFunctionWrapper strips the wrapper around the body, so uploadPhoto receives the
        // plain JSON text with the edit flag.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // Passes requester.requestUrl rather than the requestName argument.
        this.activity.uploadPhoto(this.isEdit, requester.requestUrl, json);
    }
}
