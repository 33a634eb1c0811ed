/*
 * Click handler for the reset step of password recovery. It disables the tapped view through
 * AppUtils.disableViewTemporarily, then calls submitReset on the activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ForgetPasswordStep2ClickListener implements View.OnClickListener {
    final CMSessionForgetPasswordStep2Activity activity;

    ForgetPasswordStep2ClickListener(CMSessionForgetPasswordStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        this.activity.submitReset();
    }
}
