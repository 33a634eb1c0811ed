package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Sends an SMS to the tapped contact. Pinyin section rows are skipped.
 */
final class ContactListItemClickListener implements AdapterView.OnItemClickListener {
    final CMChatShareContactListActivity activity;

    ContactListItemClickListener(CMChatShareContactListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item is read from the row's view tag, not looked up by position.
		AppsArticle data = (AppsArticle)view.getTag();
		if(!data.isPinyinCha()) {
			activity.sendSms(data.getPhone());
		}
	}
}
