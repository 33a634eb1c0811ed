/*
 * Confirm button for an activity-editing dialog: it dismisses the dialog and then calls
 * submitArticle, so confirming submits the article.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class SessionDeleteClickListener implements DialogInterface.OnClickListener {
    final CMSessionActivityEditingActivity activity;

    SessionDeleteClickListener(CMSessionActivityEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        this.activity.submitArticle();
    }
}
