package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

/**
 * Alert confirm action that reopens the add-tag dialog with the rejected tag name.
 */
final class InvestorTagAddCallback implements Reloadable {
    final AddTagListener dialogListener;
    private final String tagName;

    InvestorTagAddCallback(AddTagListener dialogListener, String str) {
        this.dialogListener = dialogListener;
        this.tagName = str;
    }

    @Override
    public final void reload() {
        this.dialogListener.activity.showAddTagDialog(this.tagName);
    }
}
