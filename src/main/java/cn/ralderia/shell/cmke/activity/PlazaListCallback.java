/*
 * Result handler for the plaza list load. It reads a map holding "gList" group articles and
 * "clist" class articles, then rebuilds the activity's items as a spacer, the groups, a second
 * spacer and the classes, tagging each item with a data type for the adapter. It then resets the
 * pull-to-refresh view and shows either the list or a not-found view. When caching is on, it also
 * starts a PlazaCacheTask in the background.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class PlazaListCallback implements ResultCallback {
   
   final CMPlazaActivity activity;
   private final boolean cacheEnabled;
   private final String cacheKey;
   private final String cacheName;
   
   PlazaListCallback(CMPlazaActivity plazaActivity, boolean enabled, String key, String name) {
      this.activity = plazaActivity;
      this.cacheEnabled = enabled;
      this.cacheKey = key;
      this.cacheName = name;
   }

   @Override
   public void callback(Object object) {
      if (object != null) {
         try {
            // The cache write starts before the map is parsed, so it is queued even when a list
            // turns out to be missing.
            if (cacheEnabled) {
               AsyncTaskRunner.runAsync(new PlazaCacheTask(this, cacheKey, cacheName), null);
            }
            
            Map map = (Map) object;
            List groupList = (List) map.get("gList");
            List classList = (List) map.get("clist");
            // Both lists must be present, otherwise the old items stay as they are. Example: 2
            // groups and 3 classes give 7 items in the order Empty, Group, Group, Empty, Class,
            // Class, Class.
            if (groupList != null && classList != null) {
               activity.items.clear();
               AppsArticle article = new AppsArticle();
               article.setDataType("Empty");
               activity.items.add(article);
               
               for (int i = 0; i < groupList.size(); i++) {
                  AppsArticle item = (AppsArticle) groupList.get(i);
                  item.setDataType("Group");
                  activity.items.add(item);
               }
               
               article = new AppsArticle();
               article.setDataType("Empty");
               activity.items.add(article);
               
               for (int j = 0; j < classList.size(); j++) {
                  AppsArticle item = (AppsArticle) classList.get(j);
                  item.setDataType("Class");
                  activity.items.add(item);
               }
               
               activity.adapter.notifyDataSetChanged();
            }
         } catch (Exception exc) {
            exc.printStackTrace();
         }
      }
      
      // These steps also run for a null result; they end the refresh animation and mark the list
      // as having no further page.
      activity.refreshListView.restoreAfterAction();
      activity.refreshListView.setLastPage(true);
      if (activity.items.size() == 0) {
         activity.noDataView.showNotFound();
      } else {
         activity.refreshListView.setVisibility(View.VISIBLE);
         activity.noDataView.hide();
      }
   }
}
