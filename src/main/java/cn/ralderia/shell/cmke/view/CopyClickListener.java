/*
 * Copy button handler for the copy-only dialog: it writes the builder's text to the clipboard and
 * dismisses the dialog, with no callback afterwards.
 */
package cn.ralderia.shell.cmke.view;

import android.content.ClipboardManager;
import android.view.View;

final class CopyClickListener implements android.view.View.OnClickListener {
    final CopyDialogBuilder builder;
    private final StyledDialog dialog;

    CopyClickListener(CopyDialogBuilder builder, StyledDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        ((ClipboardManager) builder.context.getSystemService("clipboard")).setText(builder.text);
        dialog.dismiss();
    }
}
