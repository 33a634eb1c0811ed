package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Supplies cached friend JSON only while the filtered list is empty. Otherwise it returns an empty
 * string.
 */
final class FriendListCacheCallback implements ResultSupplier {
    final CMFriendListActivity activity;
    private final String cacheKey;

    FriendListCacheCallback(CMFriendListActivity activity, String cacheKey) {
        this.activity = activity;
        this.cacheKey = cacheKey;
    }

	@Override
	public Object callback() {
		String value = "";
		if(activity.filteredContacts.size() == 0) {
			// 加载缓存数据
			AppsCacheManager.getInstance();
			value = AppsCacheManager.getCachedJson(activity, cacheKey, "");
		}
		return value;
	}
}
