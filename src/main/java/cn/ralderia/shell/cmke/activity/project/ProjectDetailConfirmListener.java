/*
 * Action for the plan detail screen's empty-state view: when triggered, it hides that view and
 * loads the plan again by passing the stored id to loadBpUrl.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ProjectDetailConfirmListener implements ActionListener {
	final CMProjectBussinessPlanDetailActivity activity;
	private final String id;

	ProjectDetailConfirmListener(final CMProjectBussinessPlanDetailActivity activity, final String id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public final void onAction() {
		this.activity.noDataView.hide();
		this.activity.loadBpUrl(this.id);
	}
}
