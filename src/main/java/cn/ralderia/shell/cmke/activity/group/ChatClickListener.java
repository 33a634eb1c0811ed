/*
 * Handles the clicks of the group chat input area by comparing the view with fields of
 * CMGroupChatActivity and changing that activity's shared state. The add and face panels are
 * mutually exclusive: opening one clears the other's flag, hides its layout and resets its icon.
 * setPanelMode then receives 1 for add, 2 for face and 0 for neither. The voice and keyboard
 * buttons swap between the press-to-talk button and the text field. Photo and camera start image
 * capture at 320 by 240, and pass and reject update the current applicant's status.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageCache;

final class ChatClickListener implements View.OnClickListener
{
	final CMGroupChatActivity activity;

	ChatClickListener(CMGroupChatActivity chatActivity)
	{
		activity = chatActivity;
	}

	public final void onClick(View view)
	{
		if(view == activity.addButton)
		{
			AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken());
			// A toggle, so repeated taps alternate: closed to open sets mode 1 with the down icon,
			// and open to closed sets mode 0 with the add icon.
			activity.isAddPanelOpen = !activity.isAddPanelOpen;
			if(activity.isAddPanelOpen)
			{
				activity.isFacePanelOpen = false;
				activity.faceLayout.setVisibility(View.GONE);
				activity.addLayout.setVisibility(View.VISIBLE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_face_button_selector2));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_down_button_selector));
				activity.setPanelMode(1);
			} else
			{
				activity.isFacePanelOpen = false;
				activity.faceLayout.setVisibility(View.GONE);
				activity.addLayout.setVisibility(View.GONE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_face_button_selector2));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_add_button_selector));
				activity.setPanelMode(0);
			}
		} else
		if(view == activity.faceButton)
		{
			AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken()); 
			
			activity.isFacePanelOpen = !activity.isFacePanelOpen;
			// Opening the face panel also forces text entry: the field and voice button are shown,
			// and the keyboard, send and press buttons are hidden. The send button comes back once
			// ChatTextWatcher sees text.
			if(activity.isFacePanelOpen)
			{
				activity.isAddPanelOpen = false;	
				activity.faceLayout.setVisibility(View.VISIBLE);
				activity.addLayout.setVisibility(View.GONE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_face_button_selector3));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_add_button_selector));
				activity.setPanelMode(2);  
				activity.keyboardButton.setVisibility(View.GONE);
				activity.voiceButton.setVisibility(View.VISIBLE);
				activity.sendButton.setVisibility(View.GONE);
				activity.messageEditText.setVisibility(View.VISIBLE);
				activity.pressButton.setVisibility(View.GONE);
			} else
			{
				activity.isAddPanelOpen = false;
				activity.faceLayout.setVisibility(View.GONE);
				activity.addLayout.setVisibility(View.GONE);
				activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_face_button_selector2));
				activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_add_button_selector));
				activity.setPanelMode(0);
			}
		} else
		if(view == activity.sendButton)
		{
			// Trimmed, so whitespace-only input sends nothing and leaves the keyboard as it was.
			String text = activity.messageEditText.getText().toString().trim();
			if(!AppUtils.isNullOrEmpty(text))
			{
				AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken()); 
				activity.sendMessage("1", text, "");
			}
		} else
		if(view == activity.voiceButton)
		{
			// Switches to press-to-talk: both panel flags and both icons reset and mode 0 is set.
			activity.isAddPanelOpen = false;
			activity.isFacePanelOpen = false;
			activity.faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_face_button_selector2));
			activity.addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.apps_base_chat_add_button_selector));
			activity.keyboardButton.setVisibility(View.VISIBLE);
			activity.voiceButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.GONE);
			activity.messageEditText.setVisibility(View.GONE);
			activity.pressButton.setVisibility(View.VISIBLE);
			AppUtils.hideKeyboard(activity, activity.messageEditText.getWindowToken()); 
			activity.setPanelMode(0);
		} else
		if(view == activity.keyboardButton)
		{
			
			// Back to text entry; the send button stays hidden until the watcher sees text.
			activity.keyboardButton.setVisibility(View.GONE);
			activity.voiceButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
			activity.messageEditText.setVisibility(View.VISIBLE);
			activity.pressButton.setVisibility(View.GONE);
		} else
		if(view == activity.photoLayout)
		{
			// Photo and camera both call showPhotoOptions(2) before starting capture at 320 by
			// 240.
			AppUtils.disableViewTemporarily(view);
			activity.showPhotoOptions(2);
			activity.doSelectPhoto(320, 240);
		} else
		if(view == activity.cameraLayout)
		{
			AppUtils.disableViewTemporarily(view);
			activity.showPhotoOptions(2);
			activity.doTakePhoto(320, 240);
		} else
		if(view == activity.passButton)
		{
			// Pass sends status "1" and reject sends "2" for the applicant held in
			// currentApplicant.
			activity.updateMemberStatus("1", activity.currentApplicant);
		} else
		if(view == activity.rejectButton) 
			activity.updateMemberStatus("2", activity.currentApplicant);
	}
}
