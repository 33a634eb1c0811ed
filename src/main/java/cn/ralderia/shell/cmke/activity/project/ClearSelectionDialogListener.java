/*
 * Dialog button handler that clears one of the three photo slots on the step-two screen, choosing
 * the slot from the activity's selectedPhotoIndex, which the photo views' click handler sets
 * before the chooser opens.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class ClearSelectionDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        // Index 0, 1 or 2 picks the slot; any other value leaves every photo untouched, but the
        // dialog is still dismissed.
        if(this.activity.selectedPhotoIndex == 0)
        {
            this.activity.photoUrl1 = "";
            this.activity.photoView1.resetImage();
        } else
        if(this.activity.selectedPhotoIndex == 1)
        {
            this.activity.photoUrl2 = "";
            this.activity.photoView2.resetImage();
        } else
        if(this.activity.selectedPhotoIndex == 2)
        {
            this.activity.photoUrl3 = "";
            this.activity.photoView3.resetImage();
        }
        dialog.dismiss();
    }

    ClearSelectionDialogListener(CMProjectAddStep2Activity activity)
    {
        super();
        this.activity = activity;
    }

    final CMProjectAddStep2Activity activity;
}
