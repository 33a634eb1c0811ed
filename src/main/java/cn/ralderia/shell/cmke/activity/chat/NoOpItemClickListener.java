/*
 * Item click listener whose onItemClick does nothing, so tapping a row has no effect; the activity
 * it keeps is never used.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;
import android.widget.AdapterView;

final class NoOpItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final CMChatActivity activity;

	NoOpItemClickListener(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
	}
}
