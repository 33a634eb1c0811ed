package com.zenbevio.secure.dialog;

import android.content.Context;
import android.view.View;

/**
 * Shows the library's confirm dialogs.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static ConfirmDialog show(Context context, String message, String title, View.OnClickListener cancel,
            View.OnClickListener confirm, String confirmText) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, cancel, confirm, confirmText);
        dialog.show();
        return dialog;
    }

    /** A hint with one button; the listener closes it. */
    public static ConfirmDialog showConfirmDialog(Context context, String message, String title,
            View.OnClickListener confirm) {
        return show(context, message, title, null, confirm, null);
    }
}
