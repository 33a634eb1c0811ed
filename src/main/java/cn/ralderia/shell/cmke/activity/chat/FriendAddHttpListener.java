package cn.ralderia.shell.cmke.activity.chat;

import android.widget.Toast;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Handles the reply to a friend request for one article. A failure stops loading and shows a toast.
 */
final class FriendAddHttpListener implements HttpRequestListener {
    final CMFriendListActivity activity;
    private final AppsArticle article;

    FriendAddHttpListener(CMFriendListActivity activity, AppsArticle article) {
        this.activity = activity;
        this.article = article;
    }

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		activity.stopLoading2();
		Toast.makeText(activity, "操作失败，请检查网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String responseText = AppUtils.removeFunctionWrapper(response, "null");
		// The unwrapped reply is parsed through AsyncTaskRunner, and FriendAddResultCallback then
		// opens the chat with the original article.
		AsyncTaskRunner.runAsync(new FriendAddParseCallback(this, responseText), new FriendAddResultCallback(this, article));
	}
}
