/*
 * Dialog button listener that opens the stored update URL with an ACTION_VIEW intent and then
 * dismisses the dialog, whichever button is pressed.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    final CMHomeTabContainerActivity2 activity;
    private final String url;
    
    UpdateDialogClickListener(CMHomeTabContainerActivity2 activity, String url) {
        this.activity = activity;
        this.url = url;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(url);
        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
        // If no app handles the intent, startActivity throws and dismiss is not reached.
        activity.startActivity(intent2);
        dialog.dismiss();
    }
}
