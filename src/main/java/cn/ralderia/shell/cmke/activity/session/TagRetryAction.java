/*
 * Reloadable handed to a tag-validation alert. Its reload reopens the activity's add-tag dialog,
 * reached through the owning TagInputConfirmListener, with the rejected text.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.Reloadable;

final class TagRetryAction implements Reloadable {
	private final String tag;
	final TagInputConfirmListener owner;

	TagRetryAction(
			final TagInputConfirmListener owner,
			final String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void reload() {
		owner.activity.showAddTagDialog(tag);
	}
}
