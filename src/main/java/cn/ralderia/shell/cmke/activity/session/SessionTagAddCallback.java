/*
 * Reloadable action that reopens the add-tag dialog on the activity held by the stored
 * SessionTagDialogListener, passing back the tag name it captured when it was created.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

final class SessionTagAddCallback implements Reloadable {
    final SessionTagDialogListener dialogListener;
    private final String tagName;

    SessionTagAddCallback(SessionTagDialogListener dialogListener, String tagName) {
        this.dialogListener = dialogListener;
        this.tagName = tagName;
    }

    @Override
    public final void reload() {
        this.dialogListener.activity.showAddTagDialog(this.tagName);
    }
}
