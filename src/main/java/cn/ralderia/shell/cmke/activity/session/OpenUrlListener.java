/*
 * Dialog button that wraps the stored url in an ACTION_VIEW intent and starts it from the settings
 * activity, so the system picks the app that opens it. The dialog is dismissed only after
 * startActivity returns.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlListener implements DialogInterface.OnClickListener {
    final CMSessionUserCenterSettingActivity activity;
    private final String url;

    OpenUrlListener(CMSessionUserCenterSettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Uri parse = Uri.parse(this.url);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        this.activity.startActivity(intent);
        dialog.dismiss();
    }
}
