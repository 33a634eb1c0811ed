/*
 * Click handler for the two search tab buttons. It keeps the button and input highlights and the
 * shared selectedCity field in step. The first button clears selectedCity; the second sets it to
 * its own label, so a button showing a city name selects that city. Both buttons clear the input
 * and hide the keyboard. A click on any other view only goes through disableViewTemporarily.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchTabClickListener implements View.OnClickListener {
    private final Context context;

    private final Button firstButton;

    private final EditText inputText;

    private final Button secondButton;

    final AppsSearchView searchView;

    SearchTabClickListener(final AppsSearchView searchView, final Button firstButton, final Button secondButton, final EditText inputText, final Context context) {
        this.searchView = searchView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputText = inputText;
        this.context = context;
    }

    @Override
    public final void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        if (v == this.firstButton) {
            this.firstButton.setBackgroundResource(this.searchView.selectedBackground);
            this.secondButton.setBackgroundResource(this.searchView.unselectedBackground);
            this.inputText.setBackgroundResource(this.searchView.unselectedBackground);
            this.inputText.setText("");
            this.searchView.selectedCity = "";
            AppUtils.hideKeyboard(this.context, this.inputText.getApplicationWindowToken());
        }
        else if (v == this.secondButton) {
            this.firstButton.setBackgroundResource(this.searchView.unselectedBackground);
            this.secondButton.setBackgroundResource(this.searchView.selectedBackground);
            this.inputText.setBackgroundResource(this.searchView.unselectedBackground);
            // The input is cleared before selectedCity is assigned. That way a text watcher on
            // this field that copies its text into selectedCity cannot then overwrite the button's
            // label with an empty string.
            this.inputText.setText("");
            this.searchView.selectedCity = ((Button)v).getText().toString();
            AppUtils.hideKeyboard(this.context, this.inputText.getApplicationWindowToken());
        }
    }
}
