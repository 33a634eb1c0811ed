/*
 * Confirm button of the logout dialog. It ends the login session, returns RESULT_OK with the
 * launching intent, cancels the app's notifications, broadcasts RECEIVE_LOGOUT_NOTIFICATION and
 * then finishes the settings activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.owner = logoutClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        LoginSession.logout(this.owner.activity.getApplicationContext());
        // The caller receives the original intent as the result.
        this.owner.activity.setResult(Activity.RESULT_OK, this.owner.activity.getIntent());
        AppUtils.cancelAllNotifications(this.owner.activity.getApplicationContext());
        Intent intent = new Intent();
        intent.setAction("RECEIVE_LOGOUT_NOTIFICATION");
        this.owner.activity.sendBroadcast(intent);
        // finish comes last, so the result set above is delivered with it and the broadcast is
        // sent while the activity is still alive.
        this.owner.activity.finish();
    }
}
