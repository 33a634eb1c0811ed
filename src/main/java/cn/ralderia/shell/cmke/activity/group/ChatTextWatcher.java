/*
 * Switches the chat input's buttons after each edit. Trimmed non-empty text shows the send button
 * and hides the voice button. Empty or whitespace-only text shows the voice button and hides send.
 * The keyboard button is hidden in both cases.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ChatTextWatcher implements TextWatcher
{

	final CMGroupChatActivity activity;

	ChatTextWatcher(CMGroupChatActivity chatActivity)
	{
		activity = chatActivity;
	}

	public final void afterTextChanged(Editable editable)
	{
		String text = activity.messageEditText.getText().toString().trim();
		if(!AppUtils.isNullOrEmpty(text))
		{
			activity.keyboardButton.setVisibility(View.GONE);
			activity.voiceButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		} else
		{
			activity.keyboardButton.setVisibility(View.GONE);
			activity.voiceButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
}
