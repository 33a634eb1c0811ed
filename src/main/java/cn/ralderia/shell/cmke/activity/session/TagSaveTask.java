/*
 * Reloadable whose reload reopens the activity's add-tag dialog with the stored tag text, reached
 * through its owner listener.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

final class TagSaveTask implements Reloadable {
    final FuhuaTagInputListener owner;

    private final String tag;

    TagSaveTask(FuhuaTagInputListener owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void reload() {
        owner.activity.showAddTagDialog(tag);
    }


}
