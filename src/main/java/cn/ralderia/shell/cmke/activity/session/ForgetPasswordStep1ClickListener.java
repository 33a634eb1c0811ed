/*
 * Click handler for the first step of password recovery. It disables the tapped view through
 * AppUtils.disableViewTemporarily, then asks the activity to send the captcha.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ForgetPasswordStep1ClickListener implements View.OnClickListener {
    final CMSessionForgetPasswordStep1Activity activity;

    ForgetPasswordStep1ClickListener(CMSessionForgetPasswordStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        this.activity.sendCaptcha();
    }
}
