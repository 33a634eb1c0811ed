/*
 * Copies the header view's height into the spacer view's layout params. getHeight returns 0 until
 * the header has been laid out, so running this earlier would give the spacer zero height.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.widget.RelativeLayout;

final class LayoutHeightSyncRunnable implements Runnable {
    final CMSessionProjectEditingActivity activity;

    LayoutHeightSyncRunnable(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void run() {
        int height = this.activity.headerView.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.spacerView.getLayoutParams();
        layoutParams.height = height;
        this.activity.spacerView.setLayoutParams(layoutParams);
    }
}
