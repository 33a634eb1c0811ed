package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * A dialog button listener that only dismisses its dialog. The activity it holds is not touched
 * when the button is clicked.
 */
final class DismissOnlyListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivityV32 activity;

    DismissOnlyListener(CMResourceDetailActivityV32 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
