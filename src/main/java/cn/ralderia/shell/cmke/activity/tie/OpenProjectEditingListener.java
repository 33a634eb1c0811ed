/*
 * Confirm handler for the no-project dialog: closes it and opens the project editor in create mode
 * (isEditing false).
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;

final class OpenProjectEditingListener
        implements DialogInterface.OnClickListener
{
    final CMTiePostActivity activity;

    OpenProjectEditingListener(CMTiePostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent(this.activity, CMSessionProjectEditingActivity.class);
        intent.putExtra("isEditing", false);
        // Started without a request code, so the chooser stays open underneath.
        this.activity.startActivity(intent);
    }
}
