/*
 * Reloadable that reopens the add-tag dialog through showAddTagDialog with the text it captured,
 * reaching the activity through its NewTagListener.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

/**
 * 新增标签重新弹对话框
 */
final class TagRetryCallback implements Reloadable {
    private final String text;
    
    final NewTagListener tagInputListener;
    
    TagRetryCallback(NewTagListener tagInputListener, String text) {
        this.tagInputListener = tagInputListener;
        this.text = text;
    }
    
    @Override
    public void reload() {
        tagInputListener.activity.showAddTagDialog(text);
    }
    
}
