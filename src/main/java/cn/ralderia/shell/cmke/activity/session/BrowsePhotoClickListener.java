/*
 * Dialog button handler that opens the photo browser on the activity's current cover image, if one
 * is set, and then closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class BrowsePhotoClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    BrowsePhotoClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        // With no cover path nothing is launched, but the dialog is still dismissed.
        if (!AppUtils.isNullOrEmpty(this.activity.coverImagePath)) {
            String showImageUrl = this.activity.coverImagePath;
            Intent intent = new Intent(this.activity, CMBrowsePhotoActivity.class);
            // The one cover path is passed as both the "urls" extra and the "currentImageUrl"
            // extra.
            intent.putExtra("urls", showImageUrl);
            intent.putExtra("currentImageUrl", this.activity.coverImagePath);
            this.activity.startActivity(intent);
        }
        dialog.dismiss();
    }
}
