/*
 * Dialog button handler that closes the dialog and starts CMSessionProjectEditingActivity from the
 * fragment, passing isEditing as false.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;

final class FragmentEditDialogListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    FragmentEditDialogListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        // The dialog is dismissed before the new screen starts, so it is already gone when the
        // user returns to the fragment.
        dialogInterface.dismiss();
        Intent intent = new Intent(fragment.getActivity(), CMSessionProjectEditingActivity.class);
        intent.putExtra("isEditing", false);
        fragment.startActivity(intent);
    }
}
