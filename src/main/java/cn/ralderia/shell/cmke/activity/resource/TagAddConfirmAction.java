/*
 * A Reloadable whose reload reopens the activity's tag-editing dialog with the rejected tag, so
 * the user can correct it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.Reloadable;

final class TagAddConfirmAction implements Reloadable {

    final ResourceTagDialogClickListener parent;
    private final String tag;

    TagAddConfirmAction(ResourceTagDialogClickListener parent, String tag) {
        this.parent = parent;
        this.tag = tag;
    }

    @Override
    public final void reload() {
        parent.activity.editTagDialog(tag);
    }
}
