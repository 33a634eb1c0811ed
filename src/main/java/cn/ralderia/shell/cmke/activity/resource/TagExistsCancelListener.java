package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog, with no further action.
 */
final class TagExistsCancelListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorActivity activity;

    TagExistsCancelListener(CMResourceDetailForCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
