/*
 * Implements LayoutMarker with no methods of its own and holds only the activity reference.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.view.LayoutMarker;

final class UserDetailViewCallback implements LayoutMarker {
	
	final CMUserDetailActivity activity;

	UserDetailViewCallback(CMUserDetailActivity activity) {
		this.activity = activity;
	}

}
