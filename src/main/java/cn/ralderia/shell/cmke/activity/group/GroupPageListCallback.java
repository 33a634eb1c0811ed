/*
 * Fills the group list screen from a parsed group page. For a server load, it first caches the
 * group in the background through GroupListFetcher. It then rebuilds the activity's article list
 * with a leading placeholder row followed by each group, shares the list with ChatListManager and
 * refreshes the adapter. Whatever the result, it ends the pull action, marks the list as the last
 * page and shows either the list or the not-found view.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;

import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class GroupPageListCallback implements ResultCallback {
   private final String groupId;
   private final String groupName;
   private final boolean loadFromServer;
   final CMGroupActivity activity;

   GroupPageListCallback(CMGroupActivity activity, boolean loadFromServer, String groupId, String groupName) {
      this.activity = activity;
      this.loadFromServer = loadFromServer;
      this.groupId = groupId;
      this.groupName = groupName;
   }

   @Override
   public final void callback(Object result) {
      if(result != null) {
         try {
            if(this.loadFromServer) {
               AsyncTaskRunner.runAsync(new GroupListFetcher(this, this.groupId, this.groupName), null);
            }

            Map resultMap = (Map)result;
            List groups = (List)resultMap.get("gList");
            if(groups != null) {
               this.activity.articles.clear();
               // A row of data type Empty always goes first, so the list holds one more entry than
               // gList: two groups give three rows.
               AppsArticle emptyArticle = new AppsArticle();
               emptyArticle.setDataType("Empty");
               this.activity.articles.add(emptyArticle);

               for(int i = 0; i < groups.size(); ++i) {
                  AppsArticle group = (AppsArticle)groups.get(i);
                  group.setDataType("Group");
                  this.activity.articles.add(group);
               }

               ChatListManager.getInstance(this.activity).setArticles(this.activity.articles);
               this.activity.adapter.notifyDataSetChanged();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      this.activity.listView.restoreAfterAction();
      this.activity.listView.setLastPage(true);
      if(this.activity.articles.size() == 0) {
         this.activity.noDataView.showNotFound();
      } else {
         this.activity.listView.setVisibility(View.VISIBLE);
         this.activity.noDataView.hide();
      }
   }
}
