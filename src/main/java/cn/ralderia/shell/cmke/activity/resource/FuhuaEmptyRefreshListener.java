/*
 * Retry action for the fragment's no-data view: it switches the view to loading and calls
 * loadMember with true and 0.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * ActionListener for no-data view retry in CMResourceDetailForFuhuaFragment.
 */
final class FuhuaEmptyRefreshListener implements
		ActionListener {
	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaEmptyRefreshListener(
			CMResourceDetailForFuhuaFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onAction() {
		// Once a detail exists the action does nothing, so extra taps start no reload.
		if (fragment.detail == null) {
			fragment.noDataView.showLoading();

			fragment.loadMember(true, 0);
		}
	}
}
