package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * Button listener that only dismisses the dialog and leaves the activity's state unchanged.
 */
final class InvestorInfoTagDeleteDismissListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditing4InvestorActivity activity;

    InvestorInfoTagDeleteDismissListener(CMSessionUserInfoEditing4InvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
