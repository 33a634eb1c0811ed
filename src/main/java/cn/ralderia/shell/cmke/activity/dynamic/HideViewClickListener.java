/*
 * Click handler that hides the face panel which ToolbarClickListener shows for the emoji button,
 * by setting it to GONE.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;

final class HideViewClickListener implements View.OnClickListener {

    final CMDynamicPublishActivity activity;

    HideViewClickListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.faceLayout.setVisibility(View.GONE);
    }
}
