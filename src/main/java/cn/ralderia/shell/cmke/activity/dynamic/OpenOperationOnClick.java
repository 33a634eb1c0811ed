/*
 * Click handler that starts CMDynamicOperationActivity with a plain intent, carrying no extras and
 * requesting no result.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

final class OpenOperationOnClick implements View.OnClickListener {
    final CMDynamicActivityOrigin activity;

    OpenOperationOnClick(CMDynamicActivityOrigin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CMDynamicOperationActivity.class);
        activity.startActivity(intent);
    }
}
