package cn.ralderia.shell.cmke.activity.chat;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Loads contacts on its own thread and posts the list to the handler with what code 1234.
 */
final class ContactLoadThread extends Thread {
    final CMChatShareContactListActivity activity;
    private final Handler handler;

    ContactLoadThread(CMChatShareContactListActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

	@Override
	public void run() {
		// 加载联系人
		List list = activity.loadContacts();
		
		Message message = new Message();
		message.what = 1234;
		message.obj = list;
		handler.sendMessage(message);
	}
}
