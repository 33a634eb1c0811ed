package cn.ralderia.shell.cmke.activity.chat;

import android.content.DialogInterface;

/**
 * Cancel handler for the share dialog. It only dismisses the dialog.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
    final FriendListItemClickListener parent;

    DialogDismissListener(FriendListItemClickListener parent) {
        this.parent = parent;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
