/*
 * Result handler for the study home load. It stores the map as the activity's cache and adapter
 * parameters and saves the article's share image under "appShareLink". It resets items to a single
 * placeholder and hands any "advertList" to the adapter with an extra "chair" entry appended.
 * Afterwards it resets the refresh view and shows either the list or a network error.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class StudyLoadCallback implements ResultCallback {
   
   final CMStudyActivity activity;

   private final boolean cacheEnabled;
   private final String cacheKey;
   private final String cacheName;
   
   
   StudyLoadCallback(CMStudyActivity studyActivity, boolean enabled, String key, String name) {
      this.activity = studyActivity;
      this.cacheEnabled = enabled;
      this.cacheKey = key;
      this.cacheName = name;
   }

   public void callback(Object object) {
      if (object != null) {
         try {
            // The cache write is queued before the map is read, so it starts even if parsing then
            // fails.
            if (cacheEnabled) {
               AsyncTaskRunner.runAsync(new StudyCacheTask(this, cacheKey, cacheName), null);
            }
            
            Map map = (Map) object;
            activity.cache = map;
            activity.adapter.setParams(map);
        
            // A missing "article" entry throws here; the catch below prints it and items stay
            // unchanged.
            AppsArticle article = (AppsArticle) map.get("article");
            PrefsUtil.putPref(this.activity, "appShareLink", article.getShareImg(), 5);
            activity.items.clear();
            // After a successful parse, items holds exactly this one placeholder, while advert
            // rows reach the adapter through setArticles.
            activity.items.add(new AppsArticle());
            List advertList = (List) map.get("advertList");
            if (advertList != null) {
               AppsArticle tempArticle = new AppsArticle();
               tempArticle.setArticleType("chair");
               advertList.add(tempArticle);
               activity.adapter.setArticles(advertList);
            }
            
            activity.adapter.notifyDataSetChanged();
         } catch (Exception exc) {
            exc.printStackTrace();
         }
      }
      
      activity.refreshListView.restoreAfterAction();
      activity.refreshListView.setLastPage(true);
      // After a null or failed result, items is empty only if it was already empty, so earlier
      // content stays visible.
      if (activity.items.size() <= 0) {
         activity.noDataView.showNetworkError();
      } else {
         String param = "|"+activity.loaded;
         activity.refreshListView.setVisibility(View.VISIBLE);
         activity.noDataView.hide();
      }
   }
}
