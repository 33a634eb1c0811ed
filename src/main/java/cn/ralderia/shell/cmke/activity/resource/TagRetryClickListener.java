/*
 * A retry button listener that dismisses the dialog and then calls createTag again with the tag
 * captured at construction.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class TagRetryClickListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivityV32 activity;
    private final String tag;

    TagRetryClickListener(CMResourceDetailActivityV32 activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.createTag(tag);
    }
}
