/*
 * Confirm button of the leave-account dialog. It closes the dialog, ends the login session and
 * clears the article manager. It then cancels notifications and sends a logout broadcast plus a
 * tab-selection broadcast. Finally it asks for login again and finishes the settings activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ExitAccountConfirmListener implements DialogInterface.OnClickListener {
    final SettingClickListener owner;

    ExitAccountConfirmListener(SettingClickListener settingClickListener) {
        this.owner = settingClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoginSession.logout(this.owner.activity.getApplicationContext());
        ArticleManager.getInstance(this.owner.activity.getApplicationContext()).clear();
        // The launching intent is returned as the result data.
        this.owner.activity.setResult(Activity.RESULT_OK, this.owner.activity.getIntent());
        AppUtils.cancelAllNotifications(this.owner.activity.getApplicationContext());
        Intent intent = new Intent();
        intent.setAction("RECEIVE_LOGOUT_NOTIFICATION");
        this.owner.activity.sendBroadcast(intent);
        // A fresh Intent is built, so the tab broadcast carries only its own action and extra and
        // not the logout action.
        intent = new Intent();
        // tabIndex 2 travels as an int extra for receivers of RECEIVE_SELECT_TAB_NOTIFICATION.
        intent.putExtra("tabIndex", 2);
        intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
        this.owner.activity.sendBroadcast(intent);
        LoginSession.requireLogin(this.owner.activity);
        // finish runs last, after setResult, so the result set above goes back with the finished
        // activity.
        this.owner.activity.finish();
    }
}
