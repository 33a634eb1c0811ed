/*
 * Button of the dialog shown when a detail article has status 3: it finishes the activity, then
 * dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class FinishOnDeletedClick implements DialogInterface.OnClickListener {
    final DynamicListCallback owner;

    FinishOnDeletedClick(DynamicListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
        dialog.dismiss();
    }
}
