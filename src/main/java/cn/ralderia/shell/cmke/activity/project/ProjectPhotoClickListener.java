/*
 * Dialog click handler that opens CMBrowsePhotoActivity over the three photo URLs of
 * CMProjectAddStep2Activity. The activity's selectedPhotoIndex picks the URL sent as
 * currentImageUrl: 0, 1 and 2 map to the three slots, and any other index leaves it empty. The
 * browser starts only when at least one URL is non-empty, and the dialog is dismissed in every
 * case.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ProjectPhotoClickListener implements DialogInterface.OnClickListener {
    final CMProjectAddStep2Activity activity;

    ProjectPhotoClickListener(final CMProjectAddStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        String currentImageUrl = "";
        if (activity.selectedPhotoIndex == 0) {
            currentImageUrl = activity.photoUrl1;
        } else if (activity.selectedPhotoIndex == 1) {
            currentImageUrl = activity.photoUrl2;
        } else if (activity.selectedPhotoIndex == 2) {
            currentImageUrl = activity.photoUrl3;
        }

        if (AppUtils.isNullOrEmpty(activity.photoUrl1) == false
                || AppUtils.isNullOrEmpty(activity.photoUrl2) == false
                || AppUtils.isNullOrEmpty(activity.photoUrl3) == false) {
            // The URLs are joined in slot order with empty or null slots kept, so positions stay
            // fixed; with only photoUrl2 set to "b" and the others empty, this gives ",b,", and
            // with the others null it gives "null,b,null".
            final String urls = activity.photoUrl1 + "," + activity.photoUrl2 + ","
                    + activity.photoUrl3;
            final Intent intent = new Intent(activity, CMBrowsePhotoActivity.class);
            intent.putExtra("urls", urls);
            intent.putExtra("currentImageUrl", currentImageUrl);
            activity.startActivity(intent);
        }

        dialog.dismiss();
    }
}
