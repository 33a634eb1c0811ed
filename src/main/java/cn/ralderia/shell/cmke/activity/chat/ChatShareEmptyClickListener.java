package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

/**
 * Click listener bound to one CMChatShareActivity instance.
 */
final class ChatShareEmptyClickListener implements View.OnClickListener {
    final CMChatShareActivity activity;

    ChatShareEmptyClickListener(CMChatShareActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
	}
}
