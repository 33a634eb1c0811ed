/*
 * Starts the Q&A load on the owner only while its dynamic list is empty, first showing a loading
 * state on that section's placeholder; otherwise the action does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * The class <code>ArticleLoadMoreListener</code>
 */
final class ArticleLoadMoreListener implements ActionListener {

    final CMResourceDetailActivity2 owner;

    ArticleLoadMoreListener(final CMResourceDetailActivity2 owner) {
	this.owner = owner;
    }

    @Override
    public final void onAction() {
	if (this.owner.dynamicList.size() == 0) {
	    this.owner.noDynamicDataView.showLoading();
	    this.owner.loadQandA();
	}
    }
}
