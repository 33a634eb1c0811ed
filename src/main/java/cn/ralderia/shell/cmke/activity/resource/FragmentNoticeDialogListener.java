/*
 * Dialog button handler for the investor detail fragment whose click only dismisses the dialog;
 * the stored fragment reference is not used.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FragmentNoticeDialogListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    FragmentNoticeDialogListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }
}
