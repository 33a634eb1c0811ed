package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * Retry action on the empty view. It reloads only while no article is loaded, showing the spinner
 * first.
 */
final class FuhuaNoDataListener implements ActionListener{
	FuhuaNoDataListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	 public final void onAction() {
	        if(this.activity.detailArticle == null) {
	            this.activity.noDataView.showLoading();
	            this.activity.loadMemberDetail(true);
	        }
	    }
	final CMResourceDetailForFuhuaActivity activity;
}
