/*
 * Applies a parsed page map to CMDynamicListActivity: it updates paging, rebuilds the column list
 * and adds the page's articles. The map holds columns under "pageList" and articles under
 * "pageList2". When refresh is set it also starts DynamicListLoadTask in the background to write
 * the cache. Whatever the outcome, the list view's pull action is ended and its last-page flag
 * updated.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class DynamicListDataCallback implements ResultCallback {
   final CMDynamicListActivity activity;
   private final boolean clear;
   private final String memberId;
   private final int page;
   private final boolean refresh;
   private final String url;


   DynamicListDataCallback(CMDynamicListActivity activity, boolean refresh, boolean clear, String url, String memberId, int page) {
      this.activity = activity;
      this.refresh = refresh;
      this.clear = clear;
      this.url = url;
      this.memberId = memberId;
      this.page = page;
   }

   @Override
   public final void callback(Object result) {
      if(result != null) {
         try {
            // Cache saving is started before the map is read, so it runs even if the parsing below
            // throws.
            if(this.refresh) {
               AsyncTaskRunner.runAsync(new DynamicListLoadTask(this, this.url, this.memberId, this.page), null);
            }

            Map map = (Map)result;
            this.activity.updatePaging(map);
            List columnList = (List)map.get("pageList");
            List articleList = (List)map.get("pageList2");
            // Columns are rebuilt on every load with defaultColumn always first, so the list holds
            // the default followed by the returned columns.
            this.activity.columns.clear();
            this.activity.columns.add(this.activity.defaultColumn);

            for(int i = 0; i < columnList.size(); ++i) {
               AppsArticle column = (AppsArticle)columnList.get(i);
               this.activity.columns.add(column);
            }

            // clear replaces the articles, as for a first page; without it the new page is
            // appended to the existing ones.
            if(this.clear) {
               this.activity.articles.clear();
            }

            this.activity.articles.addAll(articleList);
            this.activity.adapter.notifyDataSetChanged();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Runs even when result is null or parsing failed, so the pull-to-refresh indicator always
      // ends.
      this.activity.listView.restoreAfterAction();
      this.activity.listView.setLastPage(this.activity.isLastPage());
   }
}
