/*
 * Watches the message input on CMCourseDetailActivity and, after each edit, switches which of its
 * three buttons is visible. For the teacher, the send button appears only while the trimmed text
 * is non-empty and the voice button otherwise; other users always see send. The keyboard button is
 * hidden in every case.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchTextWatcher implements TextWatcher {
    final CMCourseDetailActivity activity;

    SearchTextWatcher(final CMCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is read from messageEditText instead of the editable argument, and trimmed, so
        // input made only of spaces counts as empty.
        String text = this.activity.messageEditText.getText().toString().trim();
        // A teacher with empty input sees only the voice button; a teacher with any non-blank text
        // sees only send.
        if (this.activity.iamTeacher) {
            if (!AppUtils.isNullOrEmpty(text)) {
                this.activity.keyboardButton.setVisibility(View.GONE);
                this.activity.voiceButton.setVisibility(View.GONE);
                this.activity.sendButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.keyboardButton.setVisibility(View.GONE);
                this.activity.voiceButton.setVisibility(View.VISIBLE);
                this.activity.sendButton.setVisibility(View.GONE);
            }
        } else {
            // Users who are not the teacher always get the send button, whatever the text.
            this.activity.sendButton.setVisibility(View.VISIBLE);
            this.activity.keyboardButton.setVisibility(View.GONE);
            this.activity.voiceButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }
}
