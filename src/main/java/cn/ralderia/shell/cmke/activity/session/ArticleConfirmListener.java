/*
 * Confirm-button handler for a dialog on the Fuhua editing activity. It closes the dialog, then
 * asks the activity to delete the given tag article along with its text.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 确认对话框回调
 */
final class ArticleConfirmListener implements DialogInterface.OnClickListener {
    private final String content;
    private final AppsArticle mDataModel;
    
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    
    ArticleConfirmListener(CMSessionUserInfoEditing4FuhuaActivity act, AppsArticle mDataModel, String content) {
        activity = act;
        this.mDataModel = mDataModel;
        this.content = content;
    }
    
    @Override
    public void onClick(DialogInterface d, int which) {
        // The dialog is dismissed before requestDeleteTag is called, so it is already gone when
        // the delete request starts.
        d.dismiss();
        activity.requestDeleteTag(mDataModel, content);
    }
}
