package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * Button handler whose only effect is closing the dialog, for any button.
 */
final class FuhuaApplyCancelListener implements DialogInterface.OnClickListener {
	FuhuaApplyCancelListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final CMResourceDetailForFuhuaActivity activity;
}
