/*
 * Button for the duplicate-tag dialog; its click only dismisses the dialog and adds nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class TagDuplicateRetryListener implements DialogInterface.OnClickListener {
    final TagCreateConsumer outer;

    TagDuplicateRetryListener(TagCreateConsumer outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
