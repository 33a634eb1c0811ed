/*
 * Applies a parsed creator-list page to CMDynamicCreatorListFragment. A non-null result map first
 * starts an optional cache write and updates paging. It then rebuilds extraItems from allArticle
 * plus pageList, and appends pageList2 to items, clearing items first when replace is set.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class CreatorListLoadCallback implements ResultCallback {
   final CMDynamicCreatorListFragment fragment;
   private final boolean cacheEnabled;
   private final int cacheMode;
   private final String cacheKey;
   private final String cacheTag;
   private final boolean replace;

   CreatorListLoadCallback(CMDynamicCreatorListFragment fragment, boolean cacheEnabled, boolean replace, String cacheKey, String cacheTag, int cacheMode) {
      this.fragment = fragment;
      this.cacheEnabled = cacheEnabled;
      this.replace = replace;
      this.cacheKey = cacheKey;
      this.cacheTag = cacheTag;
      this.cacheMode = cacheMode;
   }

   @Override
   public final void callback(Object result) {
      if(result != null) {
         try {
            if(this.cacheEnabled) {
               AsyncTaskRunner.runAsync(new CreatorListCacheWriteTask(this, this.cacheKey, this.cacheTag, this.cacheMode), null);
            }

            Map data = (Map)result;
            this.fragment.updatePaging(data);
            List pageList = (List)data.get("pageList");
            List pageList2 = (List)data.get("pageList2");
            // extraItems is rebuilt each time with allArticle first, so a pageList of 3 leaves 4
            // entries.
            this.fragment.extraItems.clear();
            this.fragment.extraItems.add(this.fragment.allArticle);

            for(int i = 0; i < pageList.size(); ++i) {
               this.fragment.extraItems.add((AppsArticle)pageList.get(i));
            }

            if(this.replace) {
               this.fragment.items.clear();
            }

            this.fragment.items.addAll(pageList2);
            this.fragment.adapter.notifyDataSetChanged();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // These calls sit outside the null check and the try block, so the pull action ends and the
      // last-page flag refreshes even after a failed load.
      this.fragment.listView.restoreAfterAction();
      this.fragment.listView.setLastPage(this.fragment.isLastPage());
   }
}
