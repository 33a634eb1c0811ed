/*
 * Dialog button listener that only dismisses the dialog it is attached to; onClick does not use
 * the ArticleManager it keeps.
 */
package cn.ralderia.shell.cmke.data;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ArticleManager owner;

    CancelDialogListener(ArticleManager outer){
        this.owner = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
