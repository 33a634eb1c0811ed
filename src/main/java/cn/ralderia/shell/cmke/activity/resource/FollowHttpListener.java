/*
 * Network listener for the fragment's follow toggle. It carries the follow flag it was created
 * with into the result callback. On failure it ends the loading state itself, because no result
 * callback runs in that case.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FollowHttpListener implements HttpRequestListener {
    final CMResourceDetailForCreatorFragment fragment;
    private final boolean follow;

    FollowHttpListener(CMResourceDetailForCreatorFragment fragment, boolean follow) {
        this.fragment = fragment;
        this.follow = follow;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On success, CreatorFragmentFollowResultCallback dismisses loading instead, so each
        // outcome ends it once.
        fragment.dismissLoading();
        ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // Strips the function wrapper, parses the response off the main thread, and hands the
        // outcome to CreatorFragmentFollowResultCallback.
        String content = AppUtils.removeFunctionWrapper(response, "null");
        // The follow flag is passed on, and the result callback uses it to choose the new label.
        AsyncTaskRunner.runAsync(new CreatorFragmentFollowParseTask(this, content), new CreatorFragmentFollowResultCallback(this, follow));
    }
}
