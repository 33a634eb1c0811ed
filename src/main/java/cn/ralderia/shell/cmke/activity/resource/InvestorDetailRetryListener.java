package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * ActionListener that reloads member info when the no-data view retry is
 * clicked in CMResourceDetailForInvestorActivity.
 */
final class InvestorDetailRetryListener implements

ActionListener {
	final CMResourceDetailForInvestorActivity activity;

	InvestorDetailRetryListener(CMResourceDetailForInvestorActivity activity_) {
		activity = activity_;
	}

	/**
	 * Retry reloads with true only while no member article is loaded. Afterwards, taps do nothing.
	 */
	@Override
	public void onAction() {
		if (activity.memberArticle == null) {
			activity.noDataView.showLoading();
			activity.loadMemberInfo(true);
		}
	}
}
