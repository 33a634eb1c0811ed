/*
 * Opens a chat with the friend tapped in the sorted list. Letter header rows and friends whose
 * member id is rejected are skipped. Before the chat starts, a RECEIVE_WILL_ENTER_CHAT broadcast
 * is sent.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.vo.AppsArticle;

//-- 关注者列表项的点击事件（点击用户进入聊天界面）
final class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final CMChatPagerFriendListFragment fragment;

	FriendItemClickListener(CMChatPagerFriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes sortedFriends directly, and the item is cast to AppsArticle.
		AppsArticle article = (AppsArticle) fragment.sortedFriends.get(position);
		// Rows marked by isPinyinCha never open a chat, and neither do rows whose member id
		// Constants.isErrorCode flags.
		if (article.isPinyinCha() == false) {
			if (!Constants.isErrorCode(article.getMemberId())) {
				// 广播即将进入聊天
				Intent intent = new Intent();  
	            intent.setAction("RECEIVE_WILL_ENTER_CHAT");  
	            // The broadcast is sent before the chat activity starts, so any receivers hear of
	            // it first.
	            fragment.getActivity().sendBroadcast(intent);
				
				Intent chatIntent = new Intent(fragment.getActivity(),
						CMChatActivity.class);
				chatIntent.putExtra("detail", article);
				// The tapped AppsArticle travels under "detail", with fromChatHistory set to
				// false.
				chatIntent.putExtra("fromChatHistory", false);
				
				fragment.startActivity(chatIntent);
			}
		}
	}
}
