/*
 * Text watcher for CMChooseTagView's input field that reapplies the selected background and the
 * white text and hint after every edit. Typing therefore gives the field the same look as focusing
 * it.
 */
package cn.ralderia.shell.cmke.view;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralderia.shell.cmke.R;

final class ChooseTagTextWatcher implements TextWatcher {
    final CMChooseTagView view;

    ChooseTagTextWatcher(CMChooseTagView view) {
        this.view = view;
    }

    /**
     * This also runs when an edit empties the field.
     */
    public final void afterTextChanged(Editable editable) {
        view.inputField.setBackgroundResource(view.selectedBackground);
        view.inputField.setTextColor(view.context.getResources().getColor(R.color.white));
        view.inputField.setHintTextColor(view.context.getResources().getColor(R.color.white));
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
