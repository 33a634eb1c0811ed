/*
 * Dialog button listener that dismisses the dialog whichever button is pressed, without looking at
 * the which value.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;

final class FiveTabDismissDialogListener implements DialogInterface.OnClickListener {
    
    final CMHomeTabContainerActivity2 activity;
    
    FiveTabDismissDialogListener(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    } 

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
