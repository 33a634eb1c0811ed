/*
 * Runs a list request when its action fires, but only while the investor list is empty or holds
 * only ads. It then shows the no-data view's loading state and calls requestList with true;
 * otherwise nothing happens.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Investor.
 */
final class InvestorRefreshListener implements ActionListener {

    final CMResourceCooperateMemberFragment4Investor fragment;

    InvestorRefreshListener(CMResourceCooperateMemberFragment4Investor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        if (fragment.isListEmptyOrAdOnly()) {
            fragment.noDataView.showLoading();
            CMResourceCooperateMemberFragment4Investor.requestList(fragment, true);
        }
    }
}
