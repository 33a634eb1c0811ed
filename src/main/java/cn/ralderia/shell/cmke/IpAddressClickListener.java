/*
 * Handles clicks on the IP entry screen. A click on submitButton reads ipInput; empty or null text
 * shows a toast and keeps the screen open, otherwise the text is saved under the "ip" pref and the
 * activity finishes. Other views are ignored.
 */
package cn.ralderia.shell.cmke;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class IpAddressClickListener implements View.OnClickListener {


    final CMIPActivity activity;

    IpAddressClickListener(CMIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (view == activity.submitButton) {
            String ip = activity.ipInput.getText().toString();

            if (AppUtils.isNullOrEmpty(ip)) {
                ToastHelper.showMessage(activity, "请输和ip地址");
                return;
            }

           PrefsUtil.putPref(activity, "ip", ip, 5);
            activity.finish();
        }


    }
}
