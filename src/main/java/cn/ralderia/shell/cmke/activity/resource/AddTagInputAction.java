/*
 * Reloadable used as the alert action by AddTagInputClickListener. reload calls showAddTagDialog
 * again with the rejected tag text.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.Reloadable;

final class AddTagInputAction implements Reloadable {
    final AddTagInputClickListener owner;
    private final String tag;

    AddTagInputAction(AddTagInputClickListener owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void reload() {
        owner.activity.showAddTagDialog(tag);
    }
}
