/*
 * Action for the no-data view of the dynamic list. When dynamicList is empty it shows loading and
 * calls loadData(true); when items exist it does nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.ActionListener;

final class EmptyListListener implements ActionListener {
	final CMSessionDynamicEditActivity activity;

	EmptyListListener(CMSessionDynamicEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		if (activity.dynamicList.size() == 0) {
			activity.noDataView.showLoading();
			activity.loadData(true);
		}
	}
}
