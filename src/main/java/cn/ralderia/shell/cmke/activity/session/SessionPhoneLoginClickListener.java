/*
 * Dispatches taps on the phone-login screen by matching the view against the activity's buttons.
 * Every tapped view is first passed to AppUtils.disableViewTemporarily. The login button submits
 * the form, forget opens step 1 of password recovery, and register opens phone registration.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SessionPhoneLoginClickListener implements View.OnClickListener {
    final CMSessionPhoneLoginActivity activity;

    SessionPhoneLoginClickListener(CMSessionPhoneLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        Intent i;
        if (v == this.activity.loginButton) {
            this.activity.submitLogin();
        }
        else if (v == this.activity.forgetButton) {
            i = new Intent(this.activity, CMSessionForgetPasswordStep1Activity.class);
            this.activity.startActivity(i);
        }
        else if (v == this.activity.registerButton) {
            i = new Intent(this.activity, CMSessionRegisterPhoneStep1Activity.class);
            // The request code 2222 identifies this launch when the registration screen returns
            // its result to the login activity's onActivityResult.
            this.activity.startActivityForResult(i, 2222);
        }
    }
}
