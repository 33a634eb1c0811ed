/*
 * On a long press of a chat entry of type 1, shows a copy dialog for that entry's message, and the
 * dialog closes on an outside touch. Other types get no dialog.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import cn.ralderia.shell.cmke.view.CopyDialogBuilder;
import cn.ralderia.shell.cmke.view.StyledDialog;

//-- 弹出复制对话框
final class LongClickDialogListener implements View.OnLongClickListener {
	final ChatListAdapter outer;
	private final String message;
	private final int type;

	LongClickDialogListener(ChatListAdapter parent, int type,
			String message) {
		this.outer = parent;
		this.type = type;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View view) {
		if (this.type == 1) {
			CopyDialogBuilder builder = new CopyDialogBuilder(
					this.outer.context, this.message);

			StyledDialog dialog = builder.build();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}

		// Returning false marks the long press as not consumed, so Android goes on handling the
		// press as unhandled.
		return false;
	}
}
