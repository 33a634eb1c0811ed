/*
 * Dialog button handler that closes the dialog and then runs the fragment's submitShare, so the
 * share is submitted only from this button.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FragmentRetryDialogListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    FragmentRetryDialogListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
        fragment.submitShare();
    }
}
