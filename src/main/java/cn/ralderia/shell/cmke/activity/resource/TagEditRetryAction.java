/*
 * Retry action built by TagEditConfirmListener that reopens the edit-tag dialog filled with the
 * rejected text, so the user can fix it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.Reloadable;

final class TagEditRetryAction implements Reloadable {
    final TagEditConfirmListener outer;
    private final String tag;

    TagEditRetryAction(TagEditConfirmListener outer, String tag) {
        this.outer = outer;
        this.tag = tag;
    }

    @Override
    public final void reload() {
        outer.fragment.showEditTagDialog(tag);
    }
}
