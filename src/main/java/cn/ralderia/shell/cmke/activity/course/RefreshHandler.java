/*
 * Repaints its adapter for any message; TeachListAdapter.onStateChange posts here so the repaint
 * runs on this handler's looper.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final TeachListAdapter adapter;

    RefreshHandler(TeachListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message message) {
        this.adapter.notifyDataSetChanged();
    }
}
