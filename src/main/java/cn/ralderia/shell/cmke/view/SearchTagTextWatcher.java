/*
 * Text watcher for CMSearchTagView whose three callbacks are all empty, so registering it has no
 * effect on the field or the selection.
 */
package cn.ralderia.shell.cmke.view;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTagTextWatcher implements TextWatcher {
    final CMSearchTagView view;

    SearchTagTextWatcher(CMSearchTagView view) {
        this.view = view;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
