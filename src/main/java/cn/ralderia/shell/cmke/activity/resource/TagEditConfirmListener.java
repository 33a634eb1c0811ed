/*
 * Validates the text typed into the edit-tag dialog. Text that is empty, longer than the
 * getCharCount limit of 5, or already in tagView shows a confirm dialog whose action reopens the
 * editor with that text. Text that passes every check goes to createTag.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

final class TagEditConfirmListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorFragment fragment;
    private final EditText input;

    TagEditConfirmListener(CMResourceDetailForCreatorFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String tagText = input.getText().toString();
        // The retry action is built before validation so that each rejecting dialog can reopen the
        // editor with the same text.
        TagEditRetryAction retryAction = new TagEditRetryAction(this, tagText);
        if (AppUtils.isNullOrEmpty(tagText)) {
            fragment.showConfirmDialog("请填写标签", "确定", retryAction);
        } else if (AppUtils.getCharCount(tagText) > 5) {
            fragment.showConfirmDialog("标签最多为5个汉字或10个字符", "确定", retryAction);
        } else if (fragment.tagView.containsTag(tagText)) {
            fragment.showConfirmDialog("标签不能重复", "确定", retryAction);
        } else {
            fragment.createTag(tagText);
        }
    }
}
