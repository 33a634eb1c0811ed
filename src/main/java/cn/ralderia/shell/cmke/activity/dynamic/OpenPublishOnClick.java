/*
 * Click handler that starts CMDynamicPublishActivity and waits for it to return a result.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

final class OpenPublishOnClick implements View.OnClickListener {
    final CMDynamicActivityOrigin activity;

    OpenPublishOnClick(CMDynamicActivityOrigin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CMDynamicPublishActivity.class);
        // The activity's onActivityResult has to check request code 1111 to recognise the return
        // from this screen.
        activity.startActivityForResult(intent, 1111);
    }
}
