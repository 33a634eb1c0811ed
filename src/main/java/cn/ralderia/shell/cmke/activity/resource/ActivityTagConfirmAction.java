/*
 * A Reloadable whose reload reopens the activity's tag-editing dialog with the previously typed
 * tag, so that rejected input can be corrected rather than retyped.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.Reloadable;

final class ActivityTagConfirmAction implements Reloadable {

    final ActivityTagDialogClickListener parent;
    private final String tag;

    ActivityTagConfirmAction(ActivityTagDialogClickListener parent, String tag) {
        this.parent = parent;
        this.tag = tag;
    }

    @Override
    public final void reload() {
        parent.activity.editTagDialog(tag);
    }
}
