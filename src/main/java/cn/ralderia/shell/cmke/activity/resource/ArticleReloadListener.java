package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * The class <code>ArticleReloadListener</code>
 */
final class ArticleReloadListener implements ActionListener {

	final CMResourceDetailActivity2 owner;

	ArticleReloadListener(final CMResourceDetailActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		// Reloading runs only while no article is shown; later taps do nothing.
		if (this.owner.article == null) {
			this.owner.noDataView.showLoading();
			this.owner.loadMemberDetail(true);
		}
	}
}
