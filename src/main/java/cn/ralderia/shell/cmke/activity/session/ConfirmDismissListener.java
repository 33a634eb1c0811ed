/*
 * Dialog button listener that closes the dialog and then calls createTag again with the text it
 * was built with.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;

    private final String content;

    ConfirmDismissListener(CMSessionUserInfoEditing4FuhuaActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The dialog is closed before the request starts, so the tag is sent again exactly as it
        // was typed.
        activity.createTag(content);
    }


}
