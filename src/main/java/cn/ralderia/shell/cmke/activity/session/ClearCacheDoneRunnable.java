/*
 * Delayed step that ClearCacheConfirmListener posts; it reaches the settings activity through two
 * owner links and shows a toast saying that clearing is finished.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.ToastHelper;

final class ClearCacheDoneRunnable implements Runnable {
    final ClearCacheConfirmListener owner;

    ClearCacheDoneRunnable(ClearCacheConfirmListener clearCacheConfirmListener) {
        this.owner = clearCacheConfirmListener;
    }

    public final void run() {
        ToastHelper.showMessage(this.owner.owner.activity, "清除完毕");
    }
}
