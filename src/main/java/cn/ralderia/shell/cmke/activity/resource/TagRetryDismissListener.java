/*
 * Dialog button handler that closes the dialog and then sends the stored tag to createTag again,
 * retrying the add with the same text.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class TagRetryDismissListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorFragment fragment;
    private final String tag;

    TagRetryDismissListener(CMResourceDetailForCreatorFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.createTag(tag);
    }
}
