package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

/**
 * 新增标签重新弹对话框
 */
final class TagRetryCallback implements Reloadable {
    private final String text;
    
    final NewTagListener tagInputListener;
    
    TagRetryCallback(NewTagListener l, String t) {
        tagInputListener = l;
        text = t;
    }
    
    @Override
    public void reload() {
        tagInputListener.activity.showAddTagDialog(text);
    }
    
}
