/*
 * Dialog button handler that starts picking an existing photo through the step-two activity,
 * passing 640 and 480 as the size arguments, then closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class SelectPhotoDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.doSelectPhoto(640, 480);
        dialog.dismiss();
    }

    SelectPhotoDialogListener(CMProjectAddStep2Activity activity)
    {
        super();
        this.activity = activity;
    }

    final CMProjectAddStep2Activity activity;
}
