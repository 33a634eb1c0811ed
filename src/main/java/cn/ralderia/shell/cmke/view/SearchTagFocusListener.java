/*
 * Focus handler for CMSearchTagView's input field. Gaining focus clears all tag selections and
 * marks the field selected; losing focus with empty text calls clearSelection. Both paths restyle
 * the buttons, and losing focus with text changes nothing.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchTagFocusListener implements android.view.View.OnFocusChangeListener {
    final CMSearchTagView view;

    SearchTagFocusListener(CMSearchTagView view) {
        this.view = view;
    }

    public final void onFocusChange(View view1, boolean hasFocus) {
        if (hasFocus) {
            view.clearAllSelection();
            view.inputField.setBackgroundResource(view.selectedBackground);
            view.updateButtonStyles();
            return;
        }
        if (AppUtils.isNullOrEmpty(view.inputField.getText().toString())) {
            view.clearSelection();
            view.updateButtonStyles();
        }
    }
}
