/*
 * Handles the reply to a group request for CMGroupChatActivity. On failure it ends the loading
 * state and shows a network-failure toast. On success it strips a function wrapper from the
 * response text and runs ParseArticleListCallback in the background. The parsed result goes to
 * GroupMessageResultCallback, which also receives this listener's groupId.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * Handles the response of a group chat message request.
 */
final class GroupJoinResultListener implements HttpRequestListener {
    final CMGroupChatActivity activity;

    private final String groupId;

    GroupJoinResultListener(CMGroupChatActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The text that results is the input that ParseArticleListCallback hands to
        // AppsArticle.toPageList.
        String strippedText = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(
                new ParseArticleListCallback(this, strippedText),
                new GroupMessageResultCallback(this, groupId));
    }
}
