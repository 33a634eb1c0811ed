/*
 * Click handler for the info-manage activity; it identifies the tapped view by reference,
 * comparing it with touchLayout1 through touchLayout5, and reads touchLayout6 when none of those
 * match.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;
import android.widget.RelativeLayout;

final class InfoManageClickListener implements View.OnClickListener {
    final CMSessionUserCenterInfoManageActivity activity;

    InfoManageClickListener(CMSessionUserCenterInfoManageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (v != this.activity.touchLayout1 && v != this.activity.touchLayout2 && v != this.activity.touchLayout3
                && v != this.activity.touchLayout4 && v != this.activity.touchLayout5) {
            RelativeLayout layout = this.activity.touchLayout6;
        }
    }
}
