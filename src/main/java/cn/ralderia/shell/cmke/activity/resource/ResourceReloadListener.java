/*
 * Reload action for the first detail activity: with no detail article loaded it shows the loading
 * state and calls fetchMember; otherwise it does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * The class <code>ResourceReloadListener</code>
 */
final class ResourceReloadListener implements ActionListener {

    final CMResourceDetailActivity owner;

    ResourceReloadListener(final CMResourceDetailActivity owner) {
	this.owner = owner;
    }

    @Override
    public final void onAction() {
	if (this.owner.detailArticle == null) {
	    this.owner.noDataView.showLoading();
	    owner.fetchMember();
	}
    }
}
