package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * Dismiss-only button handler; it holds the fragment reference without using it.
 */
final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    DismissDialogListener2(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }
}
