/*
 * Retry action for the fragment's no-data view: when the list has no items it shows loading and
 * reloads home data; otherwise it does nothing.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.view.ActionListener;

final class EmptyListListener implements ActionListener {
	final CMHomeItemFragment fragment;

	EmptyListListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		if (fragment.items.size() <= 0) {
			fragment.noDataView.showLoading();
			fragment.loadHome();
		}
	}
}
