/*
 * Click handler that starts publishing by calling the activity's publish().
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;

final class PublishClickListener implements View.OnClickListener {

    final CMDynamicPublishActivity activity;

    PublishClickListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.publish();
    }
}
