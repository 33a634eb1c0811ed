/*
 * Closes the dialog it is attached to when a button is pressed; onClick does not touch the
 * fragment it holds.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class MediaListFragmentDismissListener implements DialogInterface.OnClickListener {
    final CMMediaListFragment fragment;

    MediaListFragmentDismissListener(CMMediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
