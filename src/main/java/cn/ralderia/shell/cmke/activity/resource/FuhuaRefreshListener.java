/*
 * Runs a list request when its action fires, but only while the Fuhua fragment's list is empty. It
 * then shows the no-data view's loading state and calls requestList with true; otherwise the
 * action does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Fuhua.
 */
final class FuhuaRefreshListener implements ActionListener {

    final CMResourceCooperateMemberFragment4Fuhua fragment;

    FuhuaRefreshListener(CMResourceCooperateMemberFragment4Fuhua fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        if (fragment.isListEmpty()) {
            fragment.noDataView.showLoading();
            CMResourceCooperateMemberFragment4Fuhua.requestList(fragment, true);
        }
    }
}
