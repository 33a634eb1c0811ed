/*
 * Merges a parsed comment page into the project detail screen. The page list replaces the comments
 * when refresh is set, then the adapter and list height update. The more row hides on the last
 * page and the sofa layout hides when records exist.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class ProjectPageListResultCallback implements ResultCallback {
    final ProjectPageListRequestCallback requestCallback;
    private final boolean refresh;

    ProjectPageListResultCallback(ProjectPageListRequestCallback requestCallback, boolean refresh) {
        this.requestCallback = requestCallback;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                Map pageInfo = (Map) result;
                List pageList;
                // A missing pageList throws and is caught, leaving comments as they were; only a
                // non-empty page updates the paging info.
                if ((pageList = (List) pageInfo.get("pageList")).size() > 0) {
                    this.requestCallback.activity.filterPageInfo(pageInfo);
                }

                if (this.refresh) {
                    this.requestCallback.activity.comments.clear();
                }

                // Added even when empty, so a refresh with no rows leaves comments empty.
                this.requestCallback.activity.comments.addAll(pageList);
                this.requestCallback.activity.commentAdapter.notifyDataSetChanged();
                this.requestCallback.activity.commentListView.updateHeight();
                if (this.requestCallback.activity.isLastPage()) {
                    // The "more" row hides once the last page is reached.
                    this.requestCallback.activity.moreCommentLayout.setVisibility(View.GONE);
                }

                // Any record count above zero hides the sofa layout; zero leaves its visibility
                // unchanged.
                if (AppUtils.toInteger(pageInfo.get("totalRecord")) > 0) {
                    this.requestCallback.activity.sofaLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs even for a null or malformed result.
        this.requestCallback.activity.loadMoreProgressBar.setVisibility(View.INVISIBLE);
    }
}
