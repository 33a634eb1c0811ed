/*
 * Handles the submit button of the consultor contact screen. It hides the keyboard, rejects an
 * empty message with a toast, and otherwise opens a confirmation dialog. The dialog's confirm and
 * cancel listeners keep this object so they can reach the activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ContactConsultorSubmitClickListener implements View.OnClickListener {
    final CMSessionUserCenterSettingContactConsultorActivity activity;
    ContactConsultorSubmitClickListener(CMSessionUserCenterSettingContactConsultorActivity caller) { this.activity = caller; }
    @Override
    public void onClick(View view) {
        // Runs before the empty check, so the keyboard closes whether or not the dialog opens.
        AppUtils.hideKeyboard(activity, activity.contentEditText.getWindowToken());
        if (AppUtils.isNullOrEmpty(activity.contentEditText.getText().toString())) {
            ToastHelper.showMessage(activity, "请留下点信息吧");
        } else {
            CustomDialogBuilder b = new CustomDialogBuilder(activity);
            b.setDefaultTitle();
            b.setMessage("请确保您的项目资料完善，现在提交申请？");
            // Submission happens only from this confirm button; building the dialog sends nothing.
            b.setConfirmButton("提交", new ContactConsultorConfirmSubmitListener(this));
            b.setCancelButton("暂不", new ContactConsultorCancelListener(this));
            b.create().show();
        }
    }
}
