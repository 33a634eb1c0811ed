/*
 * Click listener that dismisses the clicked dialog and then runs an optional Reloadable callback,
 * so the caller can refresh once the dialog is gone.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

/**
 * 对话框点击后关闭并回调
 *
 */
final class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
	// 外部类实例
    final CMRootActivity activity;
    private final Reloadable confirmListener;

    /**
     *  资源实例化
     */
    ConfirmDialogListener(CMRootActivity activity, Reloadable listener) {
        this.activity = activity;
        this.confirmListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first, and the callback runs only after it; the button index is ignored.
        dialog.dismiss();
        // 回调
        if (this.confirmListener != null) this.confirmListener.reload();  
    }

}
