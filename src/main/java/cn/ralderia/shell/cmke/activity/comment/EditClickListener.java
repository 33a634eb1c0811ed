/*
 * Handles taps on the editor's send and cancel buttons, identified by reference against the
 * activity's fields. Send delegates to sendComment. Cancel hides the keyboard and closes the
 * screen without setting a result.
 */
package cn.ralderia.shell.cmke.activity.comment;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class EditClickListener implements View.OnClickListener {
    final CMCommentEditActivity activity;

    EditClickListener(CMCommentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        if (v == activity.sendButton) {
            activity.sendComment();
        } else if (v == activity.cancelButton) {
            AppUtils.hideKeyboard(activity.getApplicationContext(), activity.contentEditText.getApplicationWindowToken());
            activity.finish();
        }
    }
}
