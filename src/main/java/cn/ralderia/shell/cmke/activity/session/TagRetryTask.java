/*
 * Reloadable passed with the alerts from TagInputClickListener. Its reload reopens the add-tag
 * dialog with the text that failed validation.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

final class TagRetryTask implements Reloadable {
    final TagInputClickListener parent;

    private final String tag;

    TagRetryTask(TagInputClickListener parent, String tag) {
        this.parent = parent;
        this.tag = tag;
    }

    @Override
    public void reload() {
        parent.activity.showAddTagDialog(tag);
    }


}
