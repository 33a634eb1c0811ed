package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

/**
 * Click listener bound to one CMChatPagerMsgListFragment instance.
 */
final class ChatPagerClickListener implements View.OnClickListener {
    final CMChatPagerMsgListFragment fragment;

    ChatPagerClickListener(CMChatPagerMsgListFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
	}
	
}
