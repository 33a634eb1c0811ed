/*
 * Dialog button listener that only dismisses the dialog it belongs to; it keeps the activity
 * reference but runs no other action.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

/**
 * 关闭对话框的监听
 * 
 *
 */
final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    // 外部类实例
    final CMRootActivity activity;

    /**
     *  资源实例化
     */
    DismissDialogListener(CMRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();        
    }

}
