/*
 * Dialog button handler that opens CMBrowsePhotoActivity with the member's image URL as the "urls"
 * extra, but only when a URL is stored. Once ClearPhotoDialogListener has emptied the URL, a tap
 * only closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ViewPhotoDialogListener implements DialogInterface.OnClickListener {
	final CMUserDetailActivity activity;

	ViewPhotoDialogListener(CMUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!AppUtils.isNullOrEmpty(this.activity.memberImageUrl)) {
			String photoUrl = this.activity.memberImageUrl;
			Intent intent = new Intent(this.activity, CMBrowsePhotoActivity.class);
			intent.putExtra("urls", photoUrl);
			this.activity.startActivity(intent);
		}
		dialog.dismiss();
	}

}
