/*
 * Adds a page of comments on the file detail screen. It updates paging only for a non-empty page,
 * clears first when asked, notifies the comment adapter and re-measures the list height. It then
 * hides the more-comments row on the last page, and hides the sofa when the total is positive. The
 * progress bar is hidden on every path.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class FilePageListCallback implements ResultCallback {
    private final boolean clearBeforeAdd;
    final FileDetailHttpCallback owner;

    FilePageListCallback(FileDetailHttpCallback owner, boolean clearBeforeAdd) {
        this.owner = owner;
        this.clearBeforeAdd = clearBeforeAdd;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                Map map = (Map) result;
                List pageList = (List) map.get("pageList");
                // An empty page leaves the earlier paging info in place, so isLastPage below uses
                // the previous state.
                if (pageList.size() > 0) {
                    this.owner.activity.filterPageInfo(map);
                }

                if (this.clearBeforeAdd) {
                    this.owner.activity.commentList.clear();
                }

                this.owner.activity.commentList.addAll(pageList);
                this.owner.activity.commentAdapter.notifyDataSetChanged();
                // Re-measured after notifying, so the height includes the new rows.
                this.owner.activity.commentListView.updateHeight();
                if (this.owner.activity.isLastPage()) {
                    this.owner.activity.moreCommentLayout.setVisibility(View.GONE);
                }

                int count = AppUtils.toInteger(map.get("totalRecord")).intValue();
                // This only hides the sofa; a zero total leaves its visibility as it was.
                if (count > 0) {
                    this.owner.activity.sofaLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        this.owner.activity.loadMoreProgressBar.setVisibility(View.INVISIBLE);
    }
}
