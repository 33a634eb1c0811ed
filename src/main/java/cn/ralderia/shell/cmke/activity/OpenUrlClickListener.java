/*
 * Dialog button listener that holds a URL. On click it parses the URL, starts an ACTION_VIEW
 * intent for it so the system picks a handler, and then dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener
implements DialogInterface.OnClickListener {
    final CMHomeActivity activity;
    private final String url;

    OpenUrlClickListener(CMHomeActivity cMHomeActivity, String string) {
        this.activity = cMHomeActivity;
        this.url = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Uri uri = Uri.parse(this.url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException
        // before the dialog is dismissed.
        this.activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
