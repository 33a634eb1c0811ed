package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ActivityTabRetryListener implements ActionListener {

	ActivityTabRetryListener(CMActivityTabListFragment fragment) {
		this.fragment = fragment;
	}

	final CMActivityTabListFragment fragment;

	@Override
	public final void onAction() {
		// 列表为空时重新加载
		if (this.fragment.articles.size() == 0) {
			// Does nothing while articles exist, so tapping never reloads over a shown list.
			this.fragment.noDataView.showLoading();
			// 加载数据
			this.fragment.loadList(true);
		}
	}
}
