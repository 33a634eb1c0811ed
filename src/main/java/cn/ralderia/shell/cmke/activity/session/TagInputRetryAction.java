/*
 * Reloadable handed to a tag-validation alert. Its reload reopens the activity's add-tag dialog,
 * reached through the owning TagInputListener, with the rejected text.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

final class TagInputRetryAction implements Reloadable {
	private final String tag;
	final TagInputListener owner;

	TagInputRetryAction(
			final TagInputListener tagInputListener,
			final String tag) {
		this.owner = tagInputListener;
		this.tag = tag;
	}

	@Override
	public void reload() {
		owner.activity.showAddTagDialog(tag);
	}
}
