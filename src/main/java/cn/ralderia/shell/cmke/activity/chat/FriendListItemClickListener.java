package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Tapping a friend either asks to share with them, when a share type is set, or opens a chat.
 */
final class FriendListItemClickListener implements AdapterView.OnItemClickListener {
    final CMFriendListActivity activity;

    FriendListItemClickListener(CMFriendListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items come from displayContacts, so the position refers to the list as shown.
		AppsArticle article = (AppsArticle)activity.displayContacts.get(position);
		// Pinyin section rows and rows whose member id is an error code do nothing.
		if(article.isPinyinCha()) {
			
		}
		else if(Constants.isErrorCode(article.getMemberId())){
			
		}
		else {
			// With a non-empty shareType, shareData is sent only after the user confirms in a
			// dialog.
			if(!AppUtils.isNullOrEmpty(activity.shareType)) {
				// 是否分享给好友
				CustomDialogBuilder builder = new CustomDialogBuilder(activity);
	        	builder.setDefaultTitle();
	        	builder.setMessage("是否分享给Ta？");
	        	builder.setConfirmButton("分享", new ShareConfirmListener(this, article));
	        	builder.setCancelButton("取消", new DialogDismissListener(this));
	        	builder.create().show();
			}
			else {
				// 发送广播，进入聊天发送界面
				Intent intentChat = new Intent();
				// The broadcast is sent before CMChatActivity starts, in the same order as
				// FriendAddResultCallback.
				intentChat.setAction("RECEIVE_WILL_ENTER_CHAT");
				activity.sendBroadcast(intentChat);
				
				// 打开聊天对话发送界面
				Intent intent = new Intent(activity, CMChatActivity.class);
				intent.putExtra("detail", article);
				intent.putExtra("fromChatHistory", false);
				activity.startActivity(intent);
			}
		}
	}
}
