/*
 * Confirm button of the upload dialog. It starts uploading the recording at the path captured when
 * the dialog was built, then dismisses the dialog.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.DialogInterface;

final class VoicePathConfirmListener implements DialogInterface.OnClickListener {
	
	final CMFilterVoiceActivity activity;
	private final String voicePath;

	VoicePathConfirmListener(CMFilterVoiceActivity activity, String voicePath) {
		this.activity = activity;
		this.voicePath = voicePath;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.uploadVoice(voicePath);
		dialog.dismiss();
	}
}
