/*
 * Handles the reply to a request that the activity starts. The refresh flag decides whether a
 * failure ends the loading state. A reply is unwrapped and passed to checkPhotoPermission,
 * together with the flag and the URL that was requested.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class FollowRequestListener implements HttpRequestListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;

    private final boolean refresh;

    FollowRequestListener(CMSessionUserInfoEditing4FuhuaActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // Only a refreshing request started the loading state, so only that case ends it.
        if (refresh) {
            activity.stopLoading2();
        }
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        final String jsonvar = AppUtils.removeFunctionWrapper(response, "null");
        // The request URL is passed along so that checkPhotoPermission can tell which request this
        // reply belongs to.
        activity.checkPhotoPermission(refresh, requester.requestUrl, jsonvar);
    }

}
