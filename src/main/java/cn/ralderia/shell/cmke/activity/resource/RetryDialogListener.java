/*
 * Dialog button handler that dismisses the dialog and then calls the owner's collectOrUncollect
 * again.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * The class <code>RetryDialogListener</code>
 */
final class RetryDialogListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivity2 owner;

    RetryDialogListener(final CMResourceDetailActivity2 owner) {
	this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
	dialog.dismiss();
	this.owner.collectOrUncollect();
    }
}
