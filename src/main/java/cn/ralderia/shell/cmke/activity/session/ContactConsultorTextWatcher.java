/*
 * Caps the consultor message and keeps a live character counter. onTextChanged stores the current
 * text, and afterTextChanged measures it with AppUtils.getCharCount. Past 10 counted characters it
 * deletes the character before the cursor, writes the text back and moves the cursor, then
 * refreshes the counter.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ContactConsultorTextWatcher implements TextWatcher {
    final CMSessionUserCenterSettingContactConsultorActivity activity;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence lastText;
    ContactConsultorTextWatcher(CMSessionUserCenterSettingContactConsultorActivity caller) { this.activity = caller; }
    @Override
    public void afterTextChanged(Editable s) {
        this.selectionStart = activity.contentEditText.getSelectionStart();
        this.selectionEnd = activity.contentEditText.getSelectionEnd();
        // lastText comes from the onTextChanged call for this same edit, so the count already
        // includes the new input.
        final int len = AppUtils.getCharCount(this.lastText.toString());
        if (len > 10) {
            // Example: typing an 11th character at the end puts the cursor at 11, so delete(10,
            // 11) removes that character.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            // Writing the text back calls this watcher again, and the count of 10 skips the cap on
            // that pass.
            activity.contentEditText.setText(s);
            activity.contentEditText.setSelection(tempSelection);
        }
        // The counter is read from the field after any trim, so it shows the kept length.
        int count = AppUtils.getCharCount(activity.contentEditText.getText().toString());
        activity.countTextView.setText("已输入" + count + "字");
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { this.lastText = s; }
}
