/*
 * Dialog button handler that dismisses the dialog first and then asks the fragment to toggle its
 * collect state, so the toggle runs with the dialog already gone.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FragmentDismissRefreshListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorFragment fragment;

    FragmentDismissRefreshListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.toggleCollect();
    }
}
