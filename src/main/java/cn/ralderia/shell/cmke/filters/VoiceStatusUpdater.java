/*
 * Switches the voice screen from recording to review. It shows the post and re-record buttons and
 * the play area, hides the record button and record area, and resets the record label. The
 * duration is shown as the second count followed by two apostrophes; for example, 7 seconds shows
 * "7''".
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;

final class VoiceStatusUpdater implements Runnable {
	
	final CMFilterVoiceActivity activity;

	VoiceStatusUpdater(CMFilterVoiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		int seconds = activity.getRecordedSeconds();
		activity.postButton.setVisibility(View.VISIBLE);
		activity.rerecordButton.setVisibility(View.VISIBLE);
		activity.recordButton.setVisibility(View.GONE);
		activity.recordLayout.setVisibility(View.GONE);
		activity.playLayout.setVisibility(View.VISIBLE);
		activity.recordButton.setText("请按住说话");
		activity.voiceTimeTextView.setText(""+seconds+"''");
	}
}
