/*
 * Reads cached JSON for CMGroupListActivity. callback() returns the text cached under the key
 * given at construction, but only while members holds at most one entry; otherwise it returns an
 * empty string.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class GroupListTextCallback implements ResultSupplier {
	final CMGroupListActivity activity;
	private final String text;

	GroupListTextCallback(CMGroupListActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final Object callback() {
		// This local variable shadows the key field, which is why the key is read as this.text
		// below.
		String text = "";
		if (activity.members.size() <= 1) {
			AppsCacheManager manager = AppsCacheManager.getInstance();
			text = manager.getCachedJson(activity, this.text, "");
		}
		return text;
	}
}
