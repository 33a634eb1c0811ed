/*
 * Confirm button of the add-tag dialog on the investor editing screen. It closes the dialog, then
 * hands the captured text to activity.addTag.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * 新增标签确定回调
 */
final class TagAddConfirmListener implements DialogInterface.OnClickListener {
    
    private final String content;
    
    final CMSessionUserInfoEditing4InvestorActivity activity;
    
    TagAddConfirmListener(CMSessionUserInfoEditing4InvestorActivity act, String content) {
        activity = act;
        this.content = content;
    }
    
    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        activity.addTag(content);
    }
    
}
