/*
 * Confirm button adapter that passes each click to the builder's confirm listener, with the dialog
 * and -1, which is DialogInterface.BUTTON_POSITIVE. This class never dismisses the dialog itself.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

final class CustomDialogConfirmListener implements android.view.View.OnClickListener {
    final CustomDialogBuilder builder;
    private final CustomDialog dialog;

    CustomDialogConfirmListener(CustomDialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        builder.confirmListener.onClick(dialog, -1);
    }
}
