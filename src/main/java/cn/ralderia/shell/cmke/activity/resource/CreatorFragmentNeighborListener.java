package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.LoadingListener;

/**
 * Maps the loading view's show and hide callbacks to loading the previous and next article.
 */
final class CreatorFragmentNeighborListener implements LoadingListener {
    final CMResourceDetailForCreatorFragment fragment;

    CreatorFragmentNeighborListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the previous article (direction 1)
    @Override
    public final void show() {
        // With no article yet, this always loads. Otherwise it loads only when a previous id
        // exists.
        if (fragment.detailArticle == null || !AppUtils.isNullOrEmpty(fragment.detailArticle.getPrevious())) {
            // Content is hidden and reset to the top while the loading view is shown.
            fragment.scrollView.setVisibility(View.GONE);
            fragment.scrollView.scrollTo(0, 0);
            fragment.bottomLayout.setVisibility(View.GONE);
            fragment.noDataView.showLoading();
            fragment.loadNeighbor(true, 1);
        }
    }

    // Loads the next article (direction 2)
    @Override
    public final void hide() {
        // With no article yet, this always loads. Otherwise it loads only when a next id exists.
        if (fragment.detailArticle == null || !AppUtils.isNullOrEmpty(fragment.detailArticle.getNext())) {
            fragment.scrollView.setVisibility(View.GONE);
            fragment.scrollView.scrollTo(0, 0);
            fragment.bottomLayout.setVisibility(View.GONE);
            fragment.noDataView.showLoading();
            fragment.loadNeighbor(true, 2);
        }
    }
}
