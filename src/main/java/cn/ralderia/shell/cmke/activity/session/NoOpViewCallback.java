/*
 * Implements LayoutMarker without declaring members of its own; it only keeps a reference to the
 * creator activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.LayoutMarker;

final class NoOpViewCallback implements LayoutMarker {
	final CMSessionUserInfoEditing4CreatorActivity activity;

	NoOpViewCallback(
			final CMSessionUserInfoEditing4CreatorActivity activity) {
		this.activity = activity;
	}
}
