package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.Reloadable;
import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * 新增标签对话框-确定按钮回调
 */
final class NewTagListener implements DialogInterface.OnClickListener {
    private final EditText input;
    
    final CMSessionUserInfoEditing4InvestorActivity activity;
    
    NewTagListener(CMSessionUserInfoEditing4InvestorActivity act, EditText input) {
        activity = act;
        this.input = input;
    }
    
    @Override
    public void onClick(DialogInterface d, int which) {
        String text = input.getText().toString();
        // Every rejection reopens the add-tag dialog with the typed text, so the user can correct
        // it instead of retyping.
        final Reloadable reloadable = new TagRetryCallback(this, text);
        if (AppUtils.isNullOrEmpty(text)) {
            activity.showAlert("请填写标签", "确定", reloadable);
        } else if (AppUtils.getCharCount(text) > 5) {
            activity.showAlert("标签最多为5个汉字或10个字符", "确定", reloadable);
        } else if (activity.tagView.containsTag(text)) {
            activity.showAlert("标签不能重复", "确定", reloadable);
        } else {
            activity.addTag(text);
        }
    }
}
