/*
 * Keeps the chat input bar in step with the edit box: after each edit, the trimmed text decides
 * whether the send button or the voice button shows.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ChatTextWatcher implements TextWatcher {

	ChatTextWatcher(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Because of the trim, text of only spaces still shows the voice button; the keyboard
		// button is hidden in both cases.
		String messageText = activity.messageEditText.getText().toString().trim();
		if (!AppUtils.isNullOrEmpty(messageText)) {
			activity.keyboardButton.setVisibility(View.GONE);
			activity.voiceButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		} else {
			activity.keyboardButton.setVisibility(View.GONE);
			activity.voiceButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	final CMChatActivity activity;
}
