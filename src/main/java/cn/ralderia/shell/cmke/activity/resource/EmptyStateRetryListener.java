/*
 * Retry action for the fragment's empty-state view. When no article is loaded, it shows the
 * loading state and reloads; otherwise a tap does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class EmptyStateRetryListener implements ActionListener {
    final CMResourceDetailForCreatorFragment fragment;

    EmptyStateRetryListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        if (fragment.detailArticle == null) {
            fragment.noDataView.showLoading();
            fragment.loadNeighbor(true, 0);
        }
    }
}
