/*
 * Caps feedback at 200 counted characters and keeps the counter below the field up to date.
 * onTextChanged stores the text. afterTextChanged trims the character before the cursor once the
 * count passes 200, writes the text back, restores the cursor and refreshes the count. Unlike the
 * contact watchers, it catches exceptions and stack overflow here.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralderia.shell.cmke.util.AppUtils;

final class FeedbackTextWatcher implements TextWatcher {
    final CMSessionUserCenterSettingFeedbackActivity activity;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence lastText;
    FeedbackTextWatcher(CMSessionUserCenterSettingFeedbackActivity caller) { this.activity = caller; }
    @Override
    public void afterTextChanged(Editable s) {
        try {
            this.selectionStart = activity.feedbackEditText.getSelectionStart();
            this.selectionEnd = activity.feedbackEditText.getSelectionEnd();
            // lastText is the text from this edit's onTextChanged, so the count includes the
            // character just typed.
            final int len = AppUtils.getCharCount(this.lastText.toString());
            if (len > 200) {
                // Example: with 201 characters and the cursor at 201, delete(200, 201) drops the
                // last character and leaves 200.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionEnd;
                // setText calls this watcher again; that pass counts 200 and skips the trim.
                activity.feedbackEditText.setText(s);
                activity.feedbackEditText.setSelection(tempSelection);
            }
            int count = AppUtils.getCharCount(activity.feedbackEditText.getText().toString());
            activity.countTextView.setText("已输入" + count + "字");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
            activity.feedbackEditText.setText(lastText);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { this.lastText = s; }
}
