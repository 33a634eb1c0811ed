package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * Checks a new tag before adding it to the investor activity.
 */
final class AddTagListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditing4InvestorActivity activity;
    private final EditText inputField;

    AddTagListener(CMSessionUserInfoEditing4InvestorActivity activity, EditText editText) {
        this.activity = activity;
        this.inputField = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String tagName = this.inputField.getText().toString();
        // Every alert's confirm action reopens the add-tag dialog with the rejected text, so the
        // user can correct it.
        InvestorTagAddCallback confirmAction = new InvestorTagAddCallback(this, tagName);

        if (AppUtils.isNullOrEmpty(tagName)) {
            this.activity.showAlert("请填写标签", "确定", confirmAction);
        } else if (AppUtils.getCharCount(tagName) > 5) {
            this.activity.showAlert("标签最多为5个汉字或10个字符", "确定", confirmAction);
        } else if (this.activity.tagView.containsTag(tagName)) {
            this.activity.showAlert("标签不能重复", "确定", confirmAction);
        } else {
            this.activity.addTag(tagName);
        }
    }
}
