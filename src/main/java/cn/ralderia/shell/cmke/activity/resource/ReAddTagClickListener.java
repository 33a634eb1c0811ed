package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * Dismisses the dialog, then resends createTag with the stored tag. Each tap issues a new request.
 */
final class ReAddTagClickListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorActivity activity;
    private final String tag;

    ReAddTagClickListener(CMResourceDetailForCreatorActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.createTag(this.tag);
    }
}
