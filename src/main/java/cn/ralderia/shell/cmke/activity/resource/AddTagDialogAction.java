/*
 * Reloadable handed to showAlert as the follow-up action. Its reload calls showAddTagDialog on the
 * activity with the text the user had typed.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.Reloadable;

final class AddTagDialogAction implements Reloadable {
    final AddTagDialogClickListener owner;
    private final String tag;

    AddTagDialogAction(AddTagDialogClickListener owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void reload() {
        owner.activity.showAddTagDialog(tag);
    }
}
