/*
 * Refresh action for the origin screen. While origin.detailArticle is null, it shows the loading
 * state and calls fetchMember again. Once an article is set, it does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class OriginRefreshHandler implements ActionListener {
    final CMResourceDetailActivityV36Origin origin;

    OriginRefreshHandler(CMResourceDetailActivityV36Origin origin) {
        this.origin = origin;
    }

    @Override
    public final void onAction() {
        if (origin.detailArticle == null) {
            origin.noDataView.showLoading();
            origin.fetchMember();
        }
    }
}
