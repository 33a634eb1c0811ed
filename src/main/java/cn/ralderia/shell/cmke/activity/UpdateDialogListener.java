/*
 * Dialog button handler for the update prompt: it opens the update URL and, when closeFlag asks
 * for it, later exits the app through UpdateDelayTask.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;

final class UpdateDialogListener implements DialogInterface.OnClickListener {
	final CMHomeTabContainerActivity activity;
	private final String url;
	private final String closeFlag;

	UpdateDialogListener(CMHomeTabContainerActivity activity, String url,
			String closeFlag) {
		this.activity = activity;
		this.url = url;
		this.closeFlag = closeFlag;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// Opens url with any app that handles VIEW. A trimmed closeFlag of "1" also exits
		// the app 1000 ms later.
		Uri uri = Uri.parse(url);
		Intent it = new Intent("android.intent.action.VIEW", uri);
		// startActivity throws ActivityNotFoundException when no app handles the URL, and the
		// dialog then stays open.
		activity.startActivity(it);
		dialog.dismiss();
		if (AppUtils.isEqualTrimmed(closeFlag, "1")) {
			new Handler().postDelayed(new UpdateDelayTask(this), 1000);
		}
	}
}
