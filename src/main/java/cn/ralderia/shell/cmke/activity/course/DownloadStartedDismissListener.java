/*
 * Button handler that only closes the background-download confirmation that
 * PreloadDownloadListener shows after starting a download.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class DownloadStartedDismissListener implements DialogInterface.OnClickListener {
    final PreloadDownloadListener owner;

    DownloadStartedDismissListener(PreloadDownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
