package cn.ralderia.shell.cmke.activity.chat;

import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.data.ArticleManager;

import java.util.List;

/**
 * Applies the contact list loaded by ContactLoadThread.
 */
final class ContactListHandler extends Handler {
    final CMChatShareContactListActivity activity;

    ContactListHandler(CMChatShareContactListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void handleMessage(Message message) {
		// 1234 is the what code set by ContactLoadThread. Any other message only stops loading.
		if(message.what == 1234) {
			List list = (List)message.obj;
			
			// Contacts are replaced first, because the section index and letter positions are
			// rebuilt from the new list before the adapter is notified.
			activity.contacts.clear();
			activity.contacts.addAll(list);
			// the server learns which contacts are members (once, until the next logout)
			ArticleManager.getInstance(activity).uploadPhoneFriends(list);
			
			String sectionItems[] = activity.buildSectionIndex(activity.contacts);
			CMChatShareContactListActivity.buildSortedContacts(activity, sectionItems);
			
			activity.mapLetterPositions();
			activity.adapter.notifyDataSetChanged();
		}
		activity.stopLoading2();
	}
}
