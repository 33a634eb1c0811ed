/*
 * For the Fuhua activity, records the tapped AppsUploadView as the current photoUploadView. When
 * that slot is idle, it opens CMFilterActivity for result, passing filter 44 and request code 44,
 * to choose an action.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsUploadView;

final class UploadViewClickListener implements View.OnClickListener {
	final CMSessionUserInfoEditing4FuhuaActivity activity;

	UploadViewClickListener(
			final CMSessionUserInfoEditing4FuhuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.disableViewTemporarily(v);
		// The view is recorded before the busy check, so even an ignored tap replaces the
		// activity's current photoUploadView.
		activity.photoUploadView = (AppsUploadView) v;
		// A slot that is uploading or still loading its image ignores the tap.
		if (!activity.photoUploadView.isUploading()
				&& !activity.photoUploadView.isLoadingImage()) {
			final Intent i = new Intent(activity, CMFilterActivity.class);
			i.putExtra("filter", 44);
			i.putExtra("radio", false);
			i.putExtra("title", "选择操作");
			activity.startActivityForResult(i, 44);
		}
	}
}
