/*
 * Applies a loaded topic to CMTopicHeatActivity: it optionally queues a cache save, stores the
 * article and comment map, updates paging, optionally clears the comments and calls showTopic. It
 * then sets the no-data view from whether an article is set.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

/**
 * 加载数据完成的回调方法
 */
final class TopicHeatLoadCallback implements ResultCallback {
    final CMTopicHeatActivity activity;
    private final boolean saveCache;
    private final String cacheContent;
    private final boolean clearList;
    private final String cacheName;
    
    /**
     * saveCache only decides whether the cache name and content are saved.
     */
    TopicHeatLoadCallback(CMTopicHeatActivity heatActivity, boolean saveCache, boolean clear, String cacheName, String cacheContent) {
        activity = heatActivity;
        this.saveCache = saveCache;
        clearList = clear;
        this.cacheName = cacheName;
        this.cacheContent = cacheContent;
    }

    @Override
    public final void callback(Object obj) {
        if (obj != null) {
            try {
            	if (saveCache) {
            		// The save is queued before the result is cast, so it is queued even when the
            		// cast fails; no result callback is given.
            		AsyncTaskRunner.runAsync(new CacheSaveCallback(this, cacheName, cacheContent), null);
                }
                Map<String, Object> map = (Map<String, Object>) obj;
                activity.article = (AppsArticle) map.get("article");
                activity.data = (Map<String, Object>) map.get("commentMap");
                activity.filterPageInfo(activity.data);
                if (clearList) {
                	activity.comments.clear();
                }
                activity.showTopic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This check also runs after a null result or an exception, so an article left from an
        // earlier load hides the placeholder instead of showing not found.
        if (activity.article == null) {
        	activity.noDataView.showNotFound();
        } else {
        	activity.noDataView.hide();
        }
    }
}
