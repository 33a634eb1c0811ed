/*
 * Click handler for the main settings screen; it matches the tapped view by identity against the
 * activity's touchLayout fields. Each branch either opens another screen, starts a picker for a
 * result, or shows a confirmation dialog whose buttons are the clear-cache or exit-account
 * listeners. Every matched branch first calls AppUtils.disableViewTemporarily on the tapped view.
 * The dialog listeners keep this object as owner and reach the activity through its activity
 * field.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

final class SettingClickListener implements View.OnClickListener {
    final CMSessionUserCenterSettingActivity activity;

    SettingClickListener(CMSessionUserCenterSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent;
        if (v == this.activity.touchLayout1) {
            AppUtils.disableViewTemporarily(v);
            // The feedback screen opens only when requireLogin returns true; otherwise nothing is
            // started here.
            if (LoginSession.requireLogin(this.activity)) {
                intent = new Intent(this.activity, CMSessionUserCenterSettingFeedbackActivity.class);
                this.activity.startActivity(intent);
            }
        } else if (v == this.activity.touchLayout2) {
            AppUtils.disableViewTemporarily(v);
            intent = new Intent(this.activity, CMSessionUserCenterSettingHelpActivity.class);
            this.activity.startActivity(intent);
        } else if (v == this.activity.touchLayout3) {
            AppUtils.disableViewTemporarily(v);
            // lastVersion is filled by VersionCheckCallback with the download url. When it is
            // empty, a check runs with checkOnly true, so that callback shows the update dialog
            // itself. Otherwise the stored url goes straight to showUpdateDialog.
            if (AppUtils.isNullOrEmpty(this.activity.lastVersion)) {
                this.activity.checkVersion(true);
            } else {
                this.activity.showUpdateDialog(this.activity.lastVersion);
            }
        } else if (v == this.activity.touchLayout4) {
            AppUtils.disableViewTemporarily(v);
            // Clearing caches is confirmed first: ClearCacheConfirmListener does the clearing and
            // ClearCacheCancelListener only dismisses.
            CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this.activity);
            customDialogBuilder.setDefaultTitle();
            customDialogBuilder.setMessage("清空缓存?");
            customDialogBuilder.setConfirmButton("确定", new ClearCacheConfirmListener(this));
            customDialogBuilder.setCancelButton("取消", new ClearCacheCancelListener(this));
            customDialogBuilder.create().show();
        } else if (v == this.activity.touchLayout5) {
            AppUtils.disableViewTemporarily(v);
            intent = new Intent(this.activity, CMSessionUserCenterSettingAboutCMKEActivity.class);
            this.activity.startActivity(intent);
        } else if (v == this.activity.touchLayout6) {
            AppUtils.disableViewTemporarily(v);
            // Leaving the account also goes through a dialog; its confirm side logs out, asks for
            // login again and finishes this screen.
            CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this.activity);
            customDialogBuilder.setDefaultTitle();
            customDialogBuilder.setMessage("亲你真舍得离开我吗？");
            customDialogBuilder.setConfirmButton("确定", new ExitAccountConfirmListener(this));
            customDialogBuilder.setCancelButton("取消", new ExitAccountCancelListener(this));
            customDialogBuilder.create().show();
        } else if (v == this.activity.touchLayout7) {
            AppUtils.disableViewTemporarily(v);
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 21);
            intent.putExtra("color", 2);
            intent.putExtra("radio", false);
            intent.putExtra("title", "注销分享授权帐户");
            // Request code 1 identifies this picker's result when it comes back to this activity.
            this.activity.startActivityForResult(intent, 1);
        } else if (v == this.activity.touchLayout9) {
            AppUtils.disableViewTemporarily(v);
            intent = new Intent(this.activity, CMSessionUserCenterSetting2Activity.class);
            this.activity.startActivity(intent);
        } else if (v == this.activity.touchLayout10) {
            AppUtils.disableViewTemporarily(v);
            intent = new Intent(this.activity, CMSessionChangePasswordActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
