/*
 * Focus handler for CMChooseTagView's input field that switches how it looks. Losing focus while
 * the field is empty restores the unselected background with black text and hint. Gaining focus,
 * or leaving with text, keeps the selected background with white text and hint.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ChooseTagFocusListener implements android.view.View.OnFocusChangeListener {
    final CMChooseTagView view;

    ChooseTagFocusListener(CMChooseTagView view) {
        this.view = view;
    }

    public final void onFocusChange(View view1, boolean hasFocus) {
        // Only an empty field reverts, so typed text keeps the selected look after focus leaves.
        if (!hasFocus && AppUtils.isNullOrEmpty(view.inputField.getText().toString())) {
            view.inputField.setBackgroundResource(view.unselectedBackground);
            view.inputField.setTextColor(view.context.getResources().getColor(R.color.black));
            view.inputField.setHintTextColor(view.context.getResources().getColor(R.color.black));
            return;
        } else {
            view.inputField.setBackgroundResource(view.selectedBackground);
            view.inputField.setTextColor(view.context.getResources().getColor(R.color.white));
            view.inputField.setHintTextColor(view.context.getResources().getColor(R.color.white));
            return;
        }
    }
}
