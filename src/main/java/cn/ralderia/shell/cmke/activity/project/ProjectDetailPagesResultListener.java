/*
 * Adds a loaded page of comments to CMProjectDetailNewActivity's comment list. pageList is
 * appended to comments, after a clear when refresh is set. The adapter and list height are then
 * refreshed, the more-comments row is hidden on the last page, and a positive totalRecord hides
 * the sofa layout.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class ProjectDetailPagesResultListener implements ResultCallback {
   final ProjectDetailPagesRequestListener parent;
   private final boolean refresh;
   ProjectDetailPagesResultListener(ProjectDetailPagesRequestListener parent, boolean refresh) {
      this.parent = parent;
      this.refresh = refresh;
   }

   @Override
   public final void callback(Object result) {
      if(result != null) {
         try {
            Map data = (Map)result;
            // A missing pageList throws here; the catch skips the remaining updates, and the
            // progress bar is still hidden.
            List pageList = (List)data.get("pageList");
            // Paging info is updated only from a non-empty page, so an empty page keeps the
            // previous page numbers while still reaching the isLastPage check.
            if(pageList.size() > 0) {
               this.parent.activity.filterPageInfo(data);
            }

            if(this.refresh) {
               this.parent.activity.comments.clear();
            }

            this.parent.activity.comments.addAll(pageList);
            this.parent.activity.commentAdapter.notifyDataSetChanged();
            this.parent.activity.commentListView.updateHeight();
            if(this.parent.activity.isLastPage()) {
               this.parent.activity.moreCommentLayout.setVisibility(View.GONE);
            }

            Integer totalRecord = AppUtils.toInteger(data.get("totalRecord"));
            if(totalRecord.intValue() > 0) {
               this.parent.activity.sofaLayout.setVisibility(View.GONE);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Runs for null results and after exceptions too, so the progress bar is always hidden.
      this.parent.activity.loadMoreProgressBar.setVisibility(View.INVISIBLE);
   }
}
