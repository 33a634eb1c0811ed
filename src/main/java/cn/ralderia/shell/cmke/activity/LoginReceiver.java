/*
 * Broadcast receiver for the plaza screen. It reads each intent's action and compares it with the
 * login, logout and refresh-user-info action names, but none of the branches acts on the activity.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginReceiver extends BroadcastReceiver {
    final CMPlazaActivity activity;

    LoginReceiver(CMPlazaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
        } else if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
        } else {
            action.equals("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
        }
    }
}
