package cn.ralderia.shell.cmke.activity.chat;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * Merges one parsed page into the share list: it updates paging, optionally clears the list,
 * appends rows and redraws.
 */
final class ChatSharePageCallback implements ResultCallback {
    final CMChatShareActivity activity;
    private final boolean refresh;
    private final boolean clearFirst;
    private final String cacheKey;
    private final String cacheName;
    private final int pageIndex;

    ChatSharePageCallback(CMChatShareActivity activity, boolean refresh, boolean clearFirst, String cacheKey, String cacheName, int pageIndex) {
        this.activity = activity;
        this.refresh = refresh;
        this.clearFirst = clearFirst;
        this.cacheKey = cacheKey;
        this.cacheName = cacheName;
        this.pageIndex = pageIndex;
    }

	@SuppressWarnings("unchecked")
	@Override
	public void callback(Object result) {
		if(result != null) {
			try {
				// Only a refresh result is written to the cache, in the background, before the
				// page is merged.
				if(refresh) {
					// 保存缓存
					AsyncTaskRunner.runAsync(new ChatShareSaveCacheTask(this, cacheKey, cacheName, pageIndex), null);
				}
				Map resultMap = (Map)result;
				List contents = (List)resultMap.get("pageList");
				
				activity.updatePaging(resultMap);
				
				// A cleared list gets activity.article as row 0, but only when the page is
				// non-empty. An empty page leaves the list empty.
				if(clearFirst) {
					activity.items.clear();
					activity.ensureArticles();
					if(contents.size() > 0) {
						activity.items.add(activity.article);
					}
				}
				// 将内容加入内容集合对象
				activity.items.addAll(contents);
				
				activity.adapter.notifyDataSetChanged();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		// These run even when the result is null or parsing failed.
		activity.listView.restoreAfterAction();
		activity.listView.setLastPage(activity.hasNoMorePages());
	}
}
