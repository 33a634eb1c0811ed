/*
 * Focus handler for the search view's text input, which shares the selectedCity field with
 * SearchTabClickListener and SearchTextWatcher. Gaining focus highlights the input, unhighlights
 * both buttons and clears selectedCity. Losing focus with an empty input hands the highlight back
 * to the first button, clears selectedCity and hides the keyboard.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchFocusListener implements View.OnFocusChangeListener {
    private final Context context;

    private final Button firstButton;

    private final EditText inputText;

    private final Button secondButton;

    final AppsSearchView searchView;

    SearchFocusListener(final AppsSearchView searchView, final Button firstButton, final Button secondButton, final EditText inputText, final Context context) {
        this.searchView = searchView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputText = inputText;
        this.context = context;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            this.firstButton.setBackgroundResource(this.searchView.unselectedBackground);
            this.secondButton.setBackgroundResource(this.searchView.unselectedBackground);
            this.inputText.setBackgroundResource(this.searchView.selectedBackground);
            this.searchView.selectedCity = "";
        }
        else if (AppUtils.isNullOrEmpty(this.inputText.getText().toString())) {
            this.firstButton.setBackgroundResource(this.searchView.selectedBackground);
            this.secondButton.setBackgroundResource(this.searchView.unselectedBackground);
            this.inputText.setBackgroundResource(this.searchView.unselectedBackground);
            this.searchView.selectedCity = "";
            AppUtils.hideKeyboard(this.context, this.inputText.getApplicationWindowToken());
        }
    }
}
