/*
 * Dialog button that closes the dialog and then calls addTag again with the tag name captured when
 * the listener was built, so the add is retried.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private final String tagName;
    final CMSessionUserInfoEditingActivity activity;

    RetryClickListener(CMSessionUserInfoEditingActivity activity, String tagName) {
        this.activity = activity;
        this.tagName = tagName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        this.activity.addTag(this.tagName);
    }
}
