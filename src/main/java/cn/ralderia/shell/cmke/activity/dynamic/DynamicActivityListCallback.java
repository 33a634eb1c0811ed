/*
 * Applies a loaded article result to CMDynamicActivity in one of two modes, chosen by
 * activity.isDetail. In detail mode the result is one article map that replaces the list. In list
 * mode it is a page whose pageList2 entries are appended, and lastReadId is taken from the last
 * row. Afterwards, including after a null result, the list view is restored and its last-page flag
 * refreshed.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.AlertBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class DynamicActivityListCallback implements ResultCallback {
   private final boolean cacheEnabled;
   private final int cacheMode;
   final CMDynamicActivity activity;
   private final String cacheKey;
   private final String cacheTag;
   private final boolean replace;

   DynamicActivityListCallback(CMDynamicActivity activity, boolean cacheEnabled, boolean replace, String cacheKey, String cacheTag, int cacheMode) {
      this.activity = activity;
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
            // The cache write starts first, on the async runner with no result callback, so the
            // list update below does not wait for it.
            if(this.cacheEnabled) {
               AsyncTaskRunner.runAsync(new DynamicLoadTask(this, this.cacheKey, this.cacheTag, this.cacheMode), null);
            }

            Map data = (Map)result;
            if(this.activity.isDetail) {
               Integer status = AppUtils.toInteger(((AppsArticle)data.get("article")).getStatus());
               this.activity.articles.clear();
               // The status 2 alert says the item was blocked, and the status 3 alert says its
               // owner removed it. In both cases the map is still added below, and any other
               // status adds it with no alert.
               if(status.intValue() == 2) {
                  AlertBuilder blockedAlert = new AlertBuilder(this.activity);
                  blockedAlert.setDefaultTitle();
                  blockedAlert.setMessage("貌似该信息被屏蔽啦^_^");
                  blockedAlert.setConfirmButton("返回", new ActivityFinishListener(this));
                  blockedAlert.create().show();
               } else if(status.intValue() == 3) {
                  AlertBuilder removedAlert = new AlertBuilder(this.activity);
                  removedAlert.setDefaultTitle();
                  removedAlert.setMessage("貌似该信息被它的主人粉碎啦^_^");
                  removedAlert.setConfirmButton("返回", new DialogFinishListener(this));
                  removedAlert.create().show();
               }

               this.activity.articles.add(data);
            } else {
               List pageList2 = (List)data.get("pageList2");
               this.activity.updatePaging(data);
               if(this.replace) {
                  this.activity.articles.clear();
               }

               this.activity.articles.addAll(pageList2);
               // With 10 rows kept and 10 appended, lastReadId takes the ID of row 20; an empty
               // list leaves it unchanged.
               if(this.activity.articles.size() > 0) {
                  AppsArticle lastArticle = (AppsArticle)((Map)this.activity.articles.get(this.activity.articles.size() - 1)).get("article");
                  this.activity.lastReadId = lastArticle.getId();
               }
            }

            this.activity.adapter.notifyDataSetChanged();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // These run even after a null result or a caught exception, so the pull header or footer
      // action ends whatever the load outcome.
      this.activity.listView.restoreAfterAction();
      this.activity.listView.setLastPage(this.activity.isLastPage());
      // The empty view is toggled only for cached, non-detail loads of the user's own page.
      if(this.cacheEnabled && this.activity.isOwnPage && !this.activity.isDetail) {
         if(this.activity.articles.size() == 0) {
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
         } else {
            this.activity.noDataLayout.setVisibility(View.GONE);
         }
      }

   }
}
