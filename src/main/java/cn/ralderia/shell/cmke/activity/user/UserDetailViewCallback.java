package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.view.ViewCallback;

/**
 * Keeps a reference to the activity and adds no behaviour of its own.
 */
final class UserDetailViewCallback implements ViewCallback {
	
	final CMUserDetailActivity activity;

	UserDetailViewCallback(CMUserDetailActivity activity) {
		this.activity = activity;
	}

}
