/*
 * Text watcher that copies the search input into the shared selectedCity field after every change.
 * For example, typing "Hangzhou" makes selectedCity "Hangzhou", and clearing the field makes it
 * empty. Only afterTextChanged acts; the other two callbacks do nothing.
 */
package cn.ralderia.shell.cmke.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher implements TextWatcher {
    private final EditText inputText;

    final AppsSearchView searchView;

    SearchTextWatcher(final AppsSearchView searchView, final EditText inputText) {
        this.searchView = searchView;
        this.inputText = inputText;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        this.searchView.selectedCity = this.inputText.getText().toString();
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
