/*
 * Dialog button handler that closes its dialog and nothing else. It keeps the fragment reference
 * but never calls it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FragmentDismissOnlyListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorFragment fragment;

    FragmentDismissOnlyListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
