/*
 * Validates the tag typed into the add-tag dialog. A valid tag is added to the user-info editing
 * activity. An invalid one produces an alert whose confirm action reopens the dialog with the same
 * text.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SessionTagDialogListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditingActivity activity;
    private final EditText inputField;

    SessionTagDialogListener(CMSessionUserInfoEditingActivity activity, EditText editText) {
        this.activity = activity;
        this.inputField = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String tagName = this.inputField.getText().toString();
        // This is built before validation so that each of the three alerts can reopen the dialog
        // with the typed text.
        SessionTagAddCallback confirmAction = new SessionTagAddCallback(this, tagName);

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
