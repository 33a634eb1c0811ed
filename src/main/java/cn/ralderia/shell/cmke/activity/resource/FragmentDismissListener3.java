package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the fragment reference is kept but unused here.
 */
final class FragmentDismissListener3 implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    FragmentDismissListener3(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }
}
