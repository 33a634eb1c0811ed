/*
 * Dialog button handler that opens the photo browser on the current avatar URL when there is one,
 * and closes the dialog either way.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class RegisterStep2ViewPhotoClickListener implements DialogInterface.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	RegisterStep2ViewPhotoClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A null URL and an empty URL both count as no photo, and then no screen opens.
		if (!AppUtils.isNullOrEmpty(activity.photoUrl)) {
			String url = activity.photoUrl;
			Intent intent = new Intent(activity, CMBrowsePhotoActivity.class);
			// The one URL is sent under the urls extra as a plain string.
			intent.putExtra("urls", url);
			activity.startActivity(intent);
		}
		dialog.dismiss();
	}
}
