/*
 * Implements the layout marker interface for the investor editing activity and keeps only a
 * reference to it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.LayoutMarker;

final class InvestorViewListener implements LayoutMarker {
    final CMSessionUserInfoEditing4InvestorActivity activity;

    InvestorViewListener(CMSessionUserInfoEditing4InvestorActivity activity) {
        this.activity = activity;
    }
}
