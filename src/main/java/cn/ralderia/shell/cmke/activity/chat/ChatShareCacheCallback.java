package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Supplies cached share-list JSON for the given key.
 */
final class ChatShareCacheCallback implements ResultSupplier {
    final CMChatShareActivity activity;
    private final String cacheKey;

    ChatShareCacheCallback(CMChatShareActivity activity, String cacheKey) {
        this.activity = activity;
        this.cacheKey = cacheKey;
    }

	@Override
	public Object callback() {
		String value = "";
		// The cache is read only while the list has four items or fewer. Otherwise an empty string
		// is returned.
		if(activity.items.size()<=4) {
			// 加载缓存数据
			AppsCacheManager.getInstance();
			value = AppsCacheManager.getCachedJson(activity.getApplicationContext(), cacheKey, "");
		}
		return value;
	}
}
