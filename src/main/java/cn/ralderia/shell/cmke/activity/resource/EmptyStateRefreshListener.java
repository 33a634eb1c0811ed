/*
 * Acts on the empty-state view only while no article is loaded: it shows the loading state and
 * requests the article again with loadNeighbor(true, 0).
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class EmptyStateRefreshListener implements ActionListener {
    final CMResourceDetailForInvestorFragment fragment;
    EmptyStateRefreshListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAction() {
        if (fragment.article == null) {
            fragment.noDataView.showLoading();
            fragment.loadNeighbor(true, 0);
        }
    }
}
