/*
 * Dialog button handler bound to the creator detail fragment that only dismisses the dialog and
 * makes no call on the fragment.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FragmentDismissListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorFragment fragment;

    FragmentDismissListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
