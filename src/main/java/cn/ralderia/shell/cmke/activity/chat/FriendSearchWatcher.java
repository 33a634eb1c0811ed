package cn.ralderia.shell.cmke.activity.chat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the friend list again after every text change. The before and during hooks do nothing.
 */
final class FriendSearchWatcher implements TextWatcher {
    final CMFriendListActivity activity;

    FriendSearchWatcher(CMFriendListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void afterTextChanged(Editable editable) {
		activity.filterContacts();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// 文字编辑前
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 文字编辑中
	}
}
