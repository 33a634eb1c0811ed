/*
 * Broadcasts a request to select tab 1 under the action "RECEIVE_SELECT_TAB_NOTIFICATION", then
 * closes the screen that hosts the score list.
 */
package cn.ralderia.shell.cmke.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SwitchToTabOneListener implements View.OnClickListener {

    final  ScoreListAdapter adapter;

    SwitchToTabOneListener(ScoreListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        AppUtils.disableViewTemporarily(v);

        {
            // The broadcast is sent before finish. The cast needs the adapter's context to be an
            // Activity, or the tap throws ClassCastException.
            final Intent intent = new Intent();
            intent.putExtra("tabIndex", 1);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            adapter.context.sendBroadcast(intent);

            ((Activity)adapter.context).finish();
        }
    }

}
