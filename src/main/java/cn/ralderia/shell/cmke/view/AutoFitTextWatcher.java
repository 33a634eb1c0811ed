/*
 * Text watcher that sends each text change to AutofitHelper.autoFit from onTextChanged. The before
 * and after callbacks are empty, so only that one hook triggers refitting.
 */
package cn.ralderia.shell.cmke.view;

import android.text.Editable;
import android.text.TextWatcher;

final class AutoFitTextWatcher implements TextWatcher {
    final AutofitHelper helper;

    AutoFitTextWatcher(AutofitHelper helper) {
        this.helper = helper;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        helper.autoFit();
    }
}
