/*
 * Maps the pager's show and hide signals onto article navigation. Each one moves only when no
 * article is loaded or the current article names a neighbour in that direction. It then hides and
 * rewinds the content, shows loading and calls loadNeighbor with 1 for previous or 2 for next.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.LoadingListener;

final class PagerNavigationListener implements LoadingListener {
    final CMResourceDetailForInvestorFragment fragment;
    PagerNavigationListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    // Loads the previous article
    @Override
    public final void show() {
        if (fragment.article == null || !AppUtils.isNullOrEmpty(fragment.article.getPrevious())) {
            fragment.scrollView.setVisibility(View.GONE);
            // Scrolling back to the top means the next article opens at its start rather than at
            // the old scroll offset.
            fragment.scrollView.scrollTo(0, 0);
            fragment.bottomLayout.setVisibility(View.GONE);
            fragment.noDataView.showLoading();
            fragment.loadNeighbor(true, 1);
        }
    }
    // Loads the next article
    @Override
    public final void hide() {
        if (fragment.article == null || !AppUtils.isNullOrEmpty(fragment.article.getNext())) {
            fragment.scrollView.setVisibility(View.GONE);
            fragment.scrollView.scrollTo(0, 0);
            fragment.bottomLayout.setVisibility(View.GONE);
            fragment.noDataView.showLoading();
            fragment.loadNeighbor(true, 2);
        }
    }
}
