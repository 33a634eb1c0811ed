/*
 * Click handler that confirms before logging out. It builds a dialog asking whether to leave the
 * current account, with LogoutConfirmListener on the confirm button and LogoutCancelListener on
 * the cancel button. Both listeners keep this object as owner so they can reach the activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

final class LogoutClickListener implements View.OnClickListener {
    final CMSessionUserCenterSettingActivity activity;

    LogoutClickListener(CMSessionUserCenterSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this.activity);
        customDialogBuilder.setDefaultTitle();
        customDialogBuilder.setMessage("退出当前帐号?");
        customDialogBuilder.setConfirmButton("确定", new LogoutConfirmListener(this));
        customDialogBuilder.setCancelButton("取消", new LogoutCancelListener(this));
        customDialogBuilder.create().show();
    }
}
