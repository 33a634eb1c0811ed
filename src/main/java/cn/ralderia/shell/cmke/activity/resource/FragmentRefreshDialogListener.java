/*
 * Dialog button handler that closes the dialog and then calls the fragment's toggleCollect, so the
 * collect state changes only after the user confirms in the dialog.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FragmentRefreshDialogListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    FragmentRefreshDialogListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
        fragment.toggleCollect();
    }
}
