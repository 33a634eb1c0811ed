/*
 * Confirm handler for the add-tag dialog. It checks the typed text in order: it must not be empty,
 * its count from getCharCount must be 5 or less, and it must not already be shown in tagView. Only
 * then does it call createTag. Each failed check shows an alert that carries a TagRetryTask for
 * reopening the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

final class TagInputClickListener implements DialogInterface.OnClickListener {

    private final EditText tagInput;
    final CMSessionUserInfoEditing4FuhuaActivity activity;

    TagInputClickListener(CMSessionUserInfoEditing4FuhuaActivity activity, EditText tagInput) {
        this.activity = activity;
        this.tagInput = tagInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String content = tagInput.getText().toString();
        // The retry task holds the text as typed, so reopening the dialog keeps it.
        TagRetryTask task = new TagRetryTask(this, content);

        if (AppUtils.isNullOrEmpty(content)) {
            activity.showAlert("请填写标签", "确定", task);
        } else if (AppUtils.getCharCount(content) > 5) {
            activity.showAlert("标签最多为5个汉字或10个字符", "确定", task);
        } else {
            // This check only compares against tags already in tagView. A tag that exists on the
            // server is reported later, through status 2 in TagAddResponseCallback.
            if (activity.tagView.containsTag(content)) {
                // on screen duplicated
                activity.showAlert("标签不能重复", "确定", task);
            } else {
                activity.createTag(content);
            }
        }

    }

}
