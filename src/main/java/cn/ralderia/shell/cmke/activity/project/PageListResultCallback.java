/*
 * Merges a parsed page of comments into CMProjectTalkActivity, then updates the list and its
 * footer. The footer shows the sofa (empty) layout, the "more comments" layout, or neither.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class PageListResultCallback implements ResultCallback {

    PageListResultCallback(ProjectTalkPageHttpListener parent, boolean refresh) {
        this.parent = parent;
        this.refresh = refresh;
    }


    @Override
    public final void callback(Object obj) {
        if (obj != null)
            try {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) obj;
                @SuppressWarnings("unchecked")
                List<AppsArticle> list = (List<AppsArticle>) data.get("pageList");
                // filterPageInfo is given the whole map before the list changes and before
                // isLastPage is checked.
                parent.activity.filterPageInfo(data);
                // A refresh clears the list before the new page is added, while a load-more call
                // appends to it.
                if (refresh)
                    parent.activity.commentList.clear();
                parent.activity.commentList.addAll(list);
                parent.activity.commentAdapter.notifyDataSetChanged();
                // updateHeight runs after notifyDataSetChanged so the resized list measures the
                // rows that were just added.
                parent.activity.commentListView.updateHeight();
                // For example, on the last page with 0 comments the sofa layout shows and "more"
                // hides. On a page that is not the last, "more" shows and the sofa hides.
                if (parent.activity.isLastPage()) {
                    if (parent.activity.commentList.size() == 0)
                        parent.activity.sofaLayout.setVisibility(View.VISIBLE);
                    else
                        parent.activity.sofaLayout.setVisibility(View.GONE);
                    parent.activity.moreCommentLayout.setVisibility(View.GONE);
                } else {
                    parent.activity.sofaLayout.setVisibility(View.GONE);
                    parent.activity.moreCommentLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        // This sits outside the try, so the spinner started by a "more comments" click is hidden
        // even when obj is null or parsing failed.
        parent.activity.loadMoreProgressBar.setVisibility(View.INVISIBLE);
    }

    final ProjectTalkPageHttpListener parent;
    private final boolean refresh;
}
