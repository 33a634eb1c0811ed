/*
 * Dialog button handler that opens the dialer with the stored phone number already filled in, then
 * closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialPhoneDialogListener implements DialogInterface.OnClickListener {
    final CMActivityDetailActivity activity;
    private final String phone;

    DialPhoneDialogListener(CMActivityDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ACTION_DIAL only fills in the number and needs no call permission, so the user still
        // places the call.
        Intent callIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        activity.startActivity(callIntent);
        dialog.dismiss();
    }
}
