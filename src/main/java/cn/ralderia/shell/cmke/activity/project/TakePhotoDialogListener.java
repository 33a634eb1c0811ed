/*
 * Dialog button handler that starts taking a new photo through the step-two activity with the same
 * 640 and 480 arguments as the picker option, then closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class TakePhotoDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.doTakePhoto(640, 480);
        dialog.dismiss();
    }

    TakePhotoDialogListener(CMProjectAddStep2Activity activity)
    {
        super();
        this.activity = activity;
    }

    final CMProjectAddStep2Activity activity;
}
