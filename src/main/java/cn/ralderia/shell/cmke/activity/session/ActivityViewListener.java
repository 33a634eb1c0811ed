/*
 * Implements the layout marker interface for the user-info editing activity and holds nothing but
 * a reference to it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.LayoutMarker;

final class ActivityViewListener implements LayoutMarker {
    final CMSessionUserInfoEditingActivity activity;

    ActivityViewListener(CMSessionUserInfoEditingActivity activity) {
        this.activity = activity;
    }
}
