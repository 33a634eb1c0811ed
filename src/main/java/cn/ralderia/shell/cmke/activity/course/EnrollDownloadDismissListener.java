/*
 * Button handler that only closes the background-download confirmation that EnrollDownloadListener
 * shows after starting a download.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class EnrollDownloadDismissListener implements DialogInterface.OnClickListener {
    final EnrollDownloadListener owner;

    EnrollDownloadDismissListener(EnrollDownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
