package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Opens the chat screen only when the reply status is 1.
 */
final class FriendAddResultCallback implements ResultCallback {
    final FriendAddHttpListener parent;
    private final AppsArticle article;

    FriendAddResultCallback(FriendAddHttpListener parent, AppsArticle article) {
        this.parent = parent;
        this.article = article;
    }

	@Override
	public void callback(Object result) {
		try {
			if(result != null) {
				AppsArticle resultData = (AppsArticle)result;
				if(AppUtils.toInteger(resultData.getStatus()) == 1) {
					// 进入对话模式
					Intent intentChat = new Intent();
					// The broadcast goes out before the chat screen starts, in the same order as a
					// direct friend tap.
					intentChat.setAction("RECEIVE_WILL_ENTER_CHAT");
					parent.activity.sendBroadcast(intentChat);

					// 打开聊天对话发送界面
					Intent intent = new Intent(parent.activity, CMChatActivity.class);
					// The original article, not the reply, is sent as the chat detail.
					intent.putExtra("detail", article);
					intent.putExtra("fromChatHistory", false);
					parent.activity.startActivity(intent);
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		// Loading stops on every outcome, including a null result or an exception.
		parent.activity.stopLoading2();
	}
}
