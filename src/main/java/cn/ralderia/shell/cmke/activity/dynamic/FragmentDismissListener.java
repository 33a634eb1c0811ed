/*
 * Dialog button handler for the organization list fragment that only dismisses the dialog and
 * changes nothing in the fragment.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class FragmentDismissListener implements DialogInterface.OnClickListener {

    final CMDynamicOrganizationListFragment fragment;

    FragmentDismissListener(CMDynamicOrganizationListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
