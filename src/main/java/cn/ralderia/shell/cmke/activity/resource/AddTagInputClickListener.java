/*
 * Checks the tag typed into an EditText when the dialog button is pressed. A valid tag goes to
 * createTag on the activity. An invalid one produces an alert carrying an AddTagInputAction, which
 * keeps the typed text for showAddTagDialog. The checks are emptiness, the character count and
 * duplication against tagView.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.Reloadable;
import cn.ralderia.shell.cmke.util.AppUtils;

final class AddTagInputClickListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorActivity activity;
    private final EditText input;

    AddTagInputClickListener(CMResourceDetailForCreatorActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String tag = this.input.getText().toString();

        Reloadable action = new AddTagInputAction(this, tag);

        if (AppUtils.isNullOrEmpty(tag)) {
            this.activity.showAlert("请填写标签", "确定", action);
        } else if (AppUtils.getCharCount(tag) > 5) {
            this.activity.showAlert("标签最多为5个汉字或10个字符", "确定", action);
        } else if (this.activity.tagView.containsTag(tag)) {
            this.activity.showAlert("标签不能重复", "确定", action);
        } else {
            this.activity.createTag(tag);
        }
    }
}
