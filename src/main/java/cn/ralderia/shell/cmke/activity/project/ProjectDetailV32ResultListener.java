/*
 * Applies a parsed project detail result to CMProjectDetailNewActivity, then picks the visible
 * state. A non-null result may be cached, its article shown, comments replaced or extended and
 * paging seeded, with supportGalleryLayout shown only when there are no comments. Afterwards, on
 * every path, a null project shows not-found. A loaded project shows either its content with the
 * function bar or a review notice, depending on its status and isMyself.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProjectDetailV32ResultListener implements ResultCallback {
   final CMProjectDetailNewActivity activity;
   private final boolean showLoading;
   private final String projectId;
   private final boolean reload;
   private final String sourceType;
   ProjectDetailV32ResultListener(CMProjectDetailNewActivity activity, boolean showLoading, String projectId, String sourceType, boolean reload) {
      this.activity = activity;
      this.showLoading = showLoading;
      this.projectId = projectId;
      this.sourceType = sourceType;
      this.reload = reload;
   }

   @Override
   public final void callback(Object result) {
      if(result != null) {
         try {
            // Caching runs only when showLoading is set, storing the project id with sourceType
            // and flag 1.
            if(this.showLoading) {
               AppsCacheManager.getInstance();
               AppsCacheManager.saveCacheArticle(this.activity, this.projectId, "", this.sourceType, 1);
            }

            Map data = (Map)result;
            if(data.get("article") != null) {
               AppsArticle article = (AppsArticle)data.get("article");
               // The rest of this block reads activity.project; if it is still null, the exception
               // is caught and the state check below still runs.
               CMProjectDetailNewActivity.showProjectDetail(this.activity, article, this.reload);
               if(this.reload) {
                  this.activity.comments.clear();
               }

               this.activity.comments.addAll((List)data.get("commentList"));
               // Page 1, size 10, with the comment count as the total; isLastPage then decides
               // whether the more-comments row is hidden.
               HashMap pageInfo = new HashMap();
               pageInfo.put("totalRecord", this.activity.project.getCommentCount());
               pageInfo.put("pageNum", "1");
               pageInfo.put("pageSize", "10");
               this.activity.filterPageInfo(pageInfo);
               if(this.activity.isLastPage()) {
                  this.activity.moreCommentLayout.setVisibility(View.GONE);
               }

               // Counts of 0 or below, including -1, show supportGalleryLayout; for example 4
               // hides it.
               Integer commentCount = AppUtils.toInteger(this.activity.project.getCommentCount(), -1);
               if(commentCount.intValue() <= 0) {
                  this.activity.supportGalleryLayout.setVisibility(View.VISIBLE);
               } else {
                  this.activity.supportGalleryLayout.setVisibility(View.GONE);
               }

               this.activity.commentAdapter.notifyDataSetChanged();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if(this.activity.project == null) {
         this.activity.noDataView.showNotFound();
         this.activity.functionLayout.setVisibility(View.GONE);
      } else {
         // For example, status 1 and status 3 both show the content to everyone, while 0 and 2
         // need isMyself; with isMyself the function bar stays visible here.
         Integer status = AppUtils.toInteger(this.activity.project.getStatus());
         // Non-positive status and status 2 show the review notice unless the viewer owns the project
         if(status.intValue() > 0 && status.intValue() != 2 || this.activity.isMyself) {
            this.activity.noDataView.hide();
            this.activity.functionLayout.setVisibility(View.VISIBLE);
            this.activity.containerScrollView.setVisibility(View.VISIBLE);
         } else {
            this.activity.noDataView.showSmilingMessage("该项目正在审核中，请耐心等待...");
            this.activity.functionLayout.setVisibility(View.GONE);
         }
      }

   }
}
