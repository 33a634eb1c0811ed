/*
 * Runnable that dismisses the CustomDialog it was built with, printing and swallowing failures the
 * same way DialogDismissRunnable does.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.view.CustomDialog;

/**
 * 对话框关闭
 *
 */
final class DialogDismissTask implements Runnable {
	// 外部类实例
    final CMRootActivity activity;
    private final CustomDialog dialog;

    /**
     * 资源对象实例化
     */
    DialogDismissTask(CMRootActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * 关闭弹框
     */
    @Override
    public final void run() {
        // Exceptions from dismiss are printed and swallowed, so run never passes an Exception to
        // its caller.
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
