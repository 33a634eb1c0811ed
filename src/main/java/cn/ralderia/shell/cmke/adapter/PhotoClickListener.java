/*
 * Avatar tap listener that ChatHistoryAdapter attaches to member photos; its onClick returns
 * without acting.
 */
package cn.ralderia.shell.cmke.adapter;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
	final ChatHistoryAdapter owner;

	PhotoClickListener(ChatHistoryAdapter cm) {
		owner = cm;
	}

	@Override
	public final void onClick(View v) {
		return;
	}
}
