/*
 * Handles taps on the chat screen's input bar and attachment panels, telling buttons apart by
 * identity against the views CMChatActivity holds. Each branch writes the activity's faceOpen and
 * addOpen flags, button images and view visibility directly, then calls showPanel with 0, 1 or 2
 * to match the open panel. Text mode shows the edit box and voice button; voice mode shows the
 * press-to-talk and keyboard buttons.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageCache;

final class ChatClickListener implements android.view.View.OnClickListener {

	ChatClickListener(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View button) {
		// The add button toggles faceOpen. faceLayout is hidden, and addLayout is shown when open
		// and hidden when closed; showPanel gets 1 when open, 0 when closed.
		if (button == activity.addButton) {
			// 打开添加文件面板
			AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken());
			activity.faceOpen = !activity.faceOpen;
			if (activity.faceOpen) {
				activity.addOpen = false;
				activity.faceLayout.setVisibility(View.GONE);
				activity.addLayout.setVisibility(View.VISIBLE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_face_button_selector2));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_down_button_selector));
				activity.showPanel(1);
			} else {
				activity.addOpen = false;
				activity.faceLayout.setVisibility(View.GONE);
				activity.addLayout.setVisibility(View.GONE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_face_button_selector2));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_add_button_selector));
				activity.showPanel(0);
			}
		} else if (button == activity.faceButton) {
			// 打开表情面板
			AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken());
			// The face button toggles addOpen, the reverse of the add button; opening it clears
			// faceOpen, shows faceLayout, calls showPanel(2) and puts the bar back in text mode.
			activity.addOpen = !activity.addOpen;
			if (activity.addOpen) {
				activity.faceOpen = false;
				activity.faceLayout.setVisibility(View.VISIBLE);
				activity.addLayout.setVisibility(View.GONE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_face_button_selector3));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_add_button_selector));
				activity.showPanel(2);

				activity.keyboardButton.setVisibility(View.GONE);
				activity.voiceButton.setVisibility(View.VISIBLE);
				activity.sendButton.setVisibility(View.GONE);
				activity.messageEditText.setVisibility(View.VISIBLE);
				activity.pressButton.setVisibility(View.GONE);
			} else {
				// Closing resets both flags and hides both panels, the same as closing from the
				// add button.
				activity.faceOpen = false;
				activity.faceLayout.setVisibility(View.GONE);
				activity.addLayout.setVisibility(View.GONE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_face_button_selector2));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.apps_base_chat_add_button_selector));
				activity.showPanel(0);
			}
		} else if (button == activity.sendButton) {
			// 发送文字消息
			String messageText = activity.messageEditText.getText().toString().trim();
			// Text that trims to empty is ignored, so nothing is sent and the keyboard is not
			// hidden.
			if (!AppUtils.isNullOrEmpty(messageText)) {
				AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken());
				activity.sendTextMessage(messageText);
			}
		} else if (button == activity.voiceButton) {
			// 打开语音录音面板
			activity.faceOpen = false;
			activity.addOpen = false;
			activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
					R.drawable.apps_base_chat_face_button_selector2));
			activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
					R.drawable.apps_base_chat_add_button_selector));

			// Both panel flags were cleared and the default images restored above; the edit box
			// now gives way to the press-to-talk button, and showPanel(0) closes any open panel.
			activity.keyboardButton.setVisibility(View.VISIBLE);
			activity.voiceButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.GONE);
			activity.messageEditText.setVisibility(View.GONE);
			activity.pressButton.setVisibility(View.VISIBLE);

			AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken());
			activity.showPanel(0);
			
			
		} else if (button == activity.keyboardButton) {
			// Returns to text mode without touching panels or flags; the send button stays hidden
			// until ChatTextWatcher sees the text change.
			activity.keyboardButton.setVisibility(View.GONE);
			activity.voiceButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
			activity.messageEditText.setVisibility(View.VISIBLE);
			activity.pressButton.setVisibility(View.GONE);
		} else if (button == activity.photoLayout) {
			// 选择照片
			AppUtils.disableViewTemporarily(activity.photoLayout);
			// Both photo branches call disableViewTemporarily on the tapped view, then
			// showPhotoOptions(2), then the picker or camera call with 320 by 240.
			activity.showPhotoOptions(2);
			activity.doSelectPhoto2(320, 240);
		} else if (button == activity.cameraLayout) {
			// 拍摄照片
			AppUtils.disableViewTemporarily(activity.cameraLayout);
			activity.showPhotoOptions(2);
			activity.doTakePhoto(320, 240);
		}

	}

	/**
	 * The screen whose views and flags every branch reads and writes.
	 */
	final CMChatActivity activity;
}
