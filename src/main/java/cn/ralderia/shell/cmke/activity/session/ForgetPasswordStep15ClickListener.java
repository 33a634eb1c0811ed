/*
 * Click handler for the code-submission step of password recovery. It disables the tapped view
 * through AppUtils.disableViewTemporarily, then calls submitCode on the activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ForgetPasswordStep15ClickListener implements View.OnClickListener {
    final CMSessionForgetPasswordStep15Activity activity;

    ForgetPasswordStep15ClickListener(CMSessionForgetPasswordStep15Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        this.activity.submitCode();
    }
}
