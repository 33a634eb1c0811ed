/*
 * When a dialog button is clicked, checks the tag typed into the EditText. A valid tag is created
 * on the activity. Otherwise an alert is shown whose confirm action reopens the editor with the
 * same text.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.Reloadable;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ActivityTagDialogClickListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivityV32 activity;
    private final EditText tagInput;

    ActivityTagDialogClickListener(CMResourceDetailActivityV32 activity, EditText tagInput) {
        this.activity = activity;
        this.tagInput = tagInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String input = tagInput.getText().toString();
        // Built before the checks so that every rejection alert shares one retry action carrying
        // the typed text.
        Reloadable action = new ActivityTagConfirmAction(this, input);
        if (AppUtils.isNullOrEmpty(input)) {
            activity.showAlert("请填写标签", "确定", action);
        } else if (AppUtils.getCharCount(input) > 5) {
            activity.showAlert("标签最多为5个汉字或10个字符", "确定", action);
        } else if (activity.tagView.containsTag(input)) {
            activity.showAlert("标签不能重复", "确定", action);
        } else {
            activity.createTag(input);
        }
    }
}
