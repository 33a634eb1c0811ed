/*
 * Copy button handler for the copy/delete dialog. It puts the builder's text on the clipboard,
 * dismisses the dialog, then calls onCopy on ActionDialog's static callback if one is set.
 */
package cn.ralderia.shell.cmke.view;

import android.content.ClipboardManager;
import android.view.View;

final class CopyButtonListener implements android.view.View.OnClickListener {
    final CopyDeleteDialogBuilder builder;
    private final ActionDialog dialog;

    CopyButtonListener(CopyDeleteDialogBuilder builder, ActionDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * The clipboard service is looked up by its string name and the text is set with
     * ClipboardManager.setText.
     */
    public final void onClick(View view) {
        ((ClipboardManager) builder.context.getSystemService("clipboard")).setText(builder.text);
        dialog.dismiss();
        if (ActionDialog.callback != null) {
            ActionDialog.callback.onCopy();
        }
    }
}
