/*
 * Sends the RECEIVE_CHOOSE_PROJECT_TAB broadcast through the activity of the owning
 * SessionNavClickListener, which posts this runnable 500 ms after its tab-select broadcast.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;

/**
 * 延时发送选择项目标签页的广播
 */
final class SelectProjectTabRunnable implements Runnable {
    final SessionNavClickListener owner;
    
    SelectProjectTabRunnable(SessionNavClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        final Intent intent = new Intent();
        intent.setAction("RECEIVE_CHOOSE_PROJECT_TAB");
        owner.activity.sendBroadcast(intent);
    }
}
