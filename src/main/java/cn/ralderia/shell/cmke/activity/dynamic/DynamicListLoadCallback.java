/*
 * Applies a loaded article result to CMDynamicFragment in one of two modes, chosen by
 * fragment.isDetail. In detail mode the result is one article map that replaces the list. In list
 * mode it is a page whose pageList2 entries are appended, and readId is taken from the last row.
 * Afterwards, including after a null result, refreshListView is restored and its last-page flag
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

final class DynamicListLoadCallback implements ResultCallback {
   private final boolean cacheEnabled;
   private final int cacheMode;
   private final String cacheKey;
   private final String cacheTag;
   final CMDynamicFragment fragment;
   private final boolean replace;

   DynamicListLoadCallback(CMDynamicFragment fragment, boolean cacheEnabled, boolean replace, String cacheKey, String cacheTag, int cacheMode) {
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
            // The cache write starts first, on the async runner with no result callback, so the
            // list update below does not wait for it.
            if(this.cacheEnabled) {
               AsyncTaskRunner.runAsync(new DynamicListCacheWriteTask(this, this.cacheKey, this.cacheTag, this.cacheMode), null);
            }

            Map data = (Map)result;
            if(this.fragment.isDetail) {
               Integer status = AppUtils.toInteger(((AppsArticle)data.get("article")).getStatus());
               this.fragment.articles.clear();
               // The status 2 alert says the item was blocked, and the status 3 alert says its
               // owner removed it. Their buttons only dismiss the dialog, and the map is still
               // added below in every case.
               if(status.intValue() == 2) {
                  AlertBuilder blockedAlert = new AlertBuilder(this.fragment.getActivity());
                  blockedAlert.setDefaultTitle();
                  blockedAlert.setMessage("貌似该信息被屏蔽啦^_^");
                  blockedAlert.setConfirmButton("返回", new BlockedNoticeCloseListener(this));
                  blockedAlert.create().show();
               } else if(status.intValue() == 3) {
                  AlertBuilder removedAlert = new AlertBuilder(this.fragment.getActivity());
                  removedAlert.setDefaultTitle();
                  removedAlert.setMessage("貌似该信息被它的主人粉碎啦^_^");
                  removedAlert.setConfirmButton("返回", new OwnerBlockedCloseListener(this));
                  removedAlert.create().show();
               }

               this.fragment.articles.add(data);
            } else {
               List pageList2 = (List)data.get("pageList2");
               this.fragment.updatePaging(data);
               if(this.replace) {
                  this.fragment.articles.clear();
               }

               this.fragment.articles.addAll(pageList2);
               // With 20 rows kept and 10 appended, readId takes the ID of row 30; an empty list
               // leaves readId unchanged.
               if(this.fragment.articles.size() > 0) {
                  AppsArticle lastArticle = (AppsArticle)((Map)this.fragment.articles.get(this.fragment.articles.size() - 1)).get("article");
                  this.fragment.readId = lastArticle.getId();
               }
            }

            this.fragment.adapter.notifyDataSetChanged();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // These run even after a null result or a caught exception, so the pull header or footer
      // action ends whatever the load outcome.
      this.fragment.refreshListView.restoreAfterAction();
      this.fragment.refreshListView.setLastPage(this.fragment.isLastPage());
      // The empty view is toggled only for cached, non-detail loads while isLoading is set.
      if(this.cacheEnabled && this.fragment.isLoading && !this.fragment.isDetail) {
         if(this.fragment.articles.size() == 0) {
            this.fragment.noDataLayout.setVisibility(View.VISIBLE);
         } else {
            this.fragment.noDataLayout.setVisibility(View.GONE);
         }
      }

   }
}
