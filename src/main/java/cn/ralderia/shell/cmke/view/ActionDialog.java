/*
 * Dialog in the mystyle theme whose back press first notifies one static DialogCallback and then
 * closes as usual.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.content.Context;

import cn.ralderia.shell.cmke.R;

public final class ActionDialog extends Dialog {
    static DialogCallback callback;

    public ActionDialog(Context context) {
        super(context, R.style.mystyle);
    }

    public static void setCallback(DialogCallback dialogcallback) {
        callback = dialogcallback;
    }

    /**
     * The callback is static, so every ActionDialog reports to whichever callback was set last.
     */
    public final void onBackPressed() {
        if (callback != null) {
            callback.onCancel();
        }
        super.onBackPressed();
    }
}
