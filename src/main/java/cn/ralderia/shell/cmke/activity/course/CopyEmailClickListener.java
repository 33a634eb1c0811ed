/*
 * Button handler that first closes its dialog and then, through the owner's activity and the
 * "clipboard" system service, replaces the clipboard text with a fixed contact string.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.ClipboardManager;
import android.content.DialogInterface;

final class CopyEmailClickListener implements DialogInterface.OnClickListener {
    final ShowTipDialogListener owner;

    CopyEmailClickListener(ShowTipDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((ClipboardManager)this.owner.activity.getSystemService("clipboard")).setText("sa@mail.example");
    }
}
