/*
 * Applies a parsed project detail result to CMProjectDetailNewActivity, then picks the visible
 * page state. A non-null result may be cached, its article shown, the comment list replaced or
 * extended, paging seeded from the comment count and the sofa layout toggled. Afterwards, on every
 * path, a null project shows not-found. A loaded project shows either its content or a review
 * notice, depending on its status and the viewer flags.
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

final class ProjectDetailCommentsResultListener implements ResultCallback {
   final CMProjectDetailNewActivity activity;
   private final String sourceType;
   private final String projectId;
   private final boolean reload;
   private final boolean showLoading;
   ProjectDetailCommentsResultListener(CMProjectDetailNewActivity activity, boolean showLoading, String projectId, String sourceType, boolean reload) {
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
            if(this.showLoading) {
               AppsCacheManager.getInstance();
               // Only when showLoading is set is the project id stored with sourceType and flag 1.
               AppsCacheManager.saveCacheArticle(this.activity, this.projectId, "", this.sourceType, 1);
            }

            Map data = (Map)result;
            if(data.get("article") != null) {
               AppsArticle article = (AppsArticle)data.get("article");
               List members = (List)data.get("memberList");
               List tips = (List)data.get("tipsList");
               // The lines after this read activity.project; if it is still null, the
               // NullPointerException is caught below and the state check still runs.
               CMProjectDetailNewActivity.showProjectDetail(this.activity, article, this.reload);
               if(this.reload) {
                  this.activity.comments.clear();
               }

               this.activity.comments.addAll((List)data.get("commentList"));
               // Paging starts as page 1, size 10, with the project's comment count as the total;
               // isLastPage then decides whether the more-comments row is hidden.
               HashMap pageInfo = new HashMap();
               pageInfo.put("totalRecord", this.activity.project.getCommentCount());
               pageInfo.put("pageNum", "1");
               pageInfo.put("pageSize", "10");
               this.activity.filterPageInfo(pageInfo);
               if(this.activity.isLastPage()) {
                  this.activity.moreCommentLayout.setVisibility(View.GONE);
               }

               // Any value of 0 or below, including -1, shows the sofa layout; for example 3 hides
               // it.
               Integer commentCount = AppUtils.toInteger(this.activity.project.getCommentCount(), -1);
               if(commentCount.intValue() <= 0) {
                  this.activity.sofaLayout.setVisibility(View.VISIBLE);
               } else {
                  this.activity.sofaLayout.setVisibility(View.GONE);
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
         // For example, status 3 shows the content to anyone, while status 1 shows it only when
         // isMyself, isFromDelivery or noNeedToShowUnpassed is set.
         Integer status = AppUtils.toInteger(this.activity.project.getStatus());
         // Statuses up to 2 show the review notice unless the viewer may see the project anyway
         if(status.intValue() > 0 && status.intValue() != 1 && status.intValue() != 2 || this.activity.isMyself || this.activity.isFromDelivery || this.activity.noNeedToShowUnpassed) {
            this.activity.noDataView.hide();
            this.activity.functionLayout.setVisibility(View.VISIBLE);
            this.activity.containerScrollView.setVisibility(View.VISIBLE);
            // With isMyself the content stays visible, but the function bar made visible just
            // above is hidden again.
            if(this.activity.isMyself) {
               this.activity.functionLayout.setVisibility(View.GONE);
            }
         } else {
            this.activity.noDataView.showSmilingMessage("该项目正在审核中，请耐心等待...");
            this.activity.functionLayout.setVisibility(View.GONE);
         }
      }

   }
}
