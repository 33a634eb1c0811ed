/*
 * Dialog button handler that dismisses the dialog and starts a call to the stored number through
 * an ACTION_CALL intent with a tel: URI.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The class <code>CallPhoneDialogListener</code>
 */
final class CallPhoneDialogListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivity2 owner;

    private final String phone;

    CallPhoneDialogListener(final CMResourceDetailActivity2 owner, final String phone) {
	this.owner = owner;
	this.phone = phone;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
	dialog.dismiss();
	// ACTION_CALL dials directly, so without the CALL_PHONE permission startActivity throws a
	// SecurityException.
	final Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phone));
	this.owner.startActivity(intent);
    }

}
