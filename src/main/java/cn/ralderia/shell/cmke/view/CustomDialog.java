/*
 * Themed dialog whose back press closes it first and then runs an optional Callback. Its static
 * views hold the divider and button row of the dialog most recently built by
 * CustomDialogBuilder.create, so hideButtons acts on that dialog only.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.R;

public final class CustomDialog extends Dialog {
    static LinearLayout bottomLayout;
    static LinearLayout horizontalLine;
    private Callback listener;

    public CustomDialog(Context context) {
        super(context, R.style.mystyle);
    }

    public static void hideButtons() {
        if (horizontalLine != null) {
            // Gone, so the hidden views take no space.
            horizontalLine.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    public final void setListener(Callback callback) {
        listener = callback;
    }

    public final void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            listener.execute();
        }
    }
}
