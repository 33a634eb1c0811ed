/*
 * Modal loading dialog that uses the LoadingDialog style and the apps_loading_dialog layout.
 * Touches outside the dialog do not cancel it. Pressing back runs the default handling and then
 * tells the listener.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.ralderia.shell.cmke.R;

/**
 * 重载手机\模拟屏上的back键的方法、dialog退出时的处理方法
 *
 */
public final class CancelableLoadingDialog extends Dialog { 
	 
	private LoadingDialogListener listener;
	
    public CancelableLoadingDialog(Context context, LoadingDialogListener listener) {
        super(context, R.style.LoadingDialog);
        this.listener = listener;
    } 

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.apps_loading_dialog);
        this.setCanceledOnTouchOutside(false);

    }

    @Override
    public final void dismiss() {
        // Guarded so that dismissing a dialog that is not showing does nothing.
        if (this.isShowing()) {
            super.dismiss();
        }
    }
 
    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final void onBackPressed() {
        // The superclass call runs first, so the default back handling has already happened before
        // the listener is told.
        super.onBackPressed();
        if (this.listener != null) {
            this.listener.onCancelLoadingDialog();
        }
    }
}
