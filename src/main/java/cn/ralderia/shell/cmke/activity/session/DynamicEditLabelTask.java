/*
 * Reads cached JSON for the given key in the background, but only while dynamicList is empty.
 * Otherwise it returns an empty string, which QandaListCallback skips through its isNullOrEmpty
 * check.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class DynamicEditLabelTask implements ResultSupplier {
	private final String content;
	final CMSessionDynamicEditActivity activity;

	DynamicEditLabelTask(CMSessionDynamicEditActivity activity,String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final Object callback() {
		String cache="";
		if(activity.dynamicList.size()==0){
			cache=AppsCacheManager.getInstance().getCachedJson(activity, content,
					"");
		}
		return cache;
	}
}
