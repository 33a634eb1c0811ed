/*
 * Applies a parsed comment page to CMTopicHeatActivity: it updates paging info, replaces or
 * appends to the comment list, refreshes the adapter and the list height, and hides the
 * more-comments row once isLastPage is true.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.view.View;

import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class PageListLoadCallback implements ResultCallback {
    final PageListHttpCallback outer;
    private final boolean clearExisting;

    PageListLoadCallback(PageListHttpCallback owner, boolean clearExisting) {
        outer = owner;
        this.clearExisting = clearExisting;
    }

    @Override
    public final void callback(Object obj) {
        // On a null result, or a cast or lookup exception, the list is not updated, but the
        // load-more progress is still hidden at the end.
        if (obj != null) {
            try {
                Map<String, Object> map = (Map<String, Object>) obj;
                List list = (List) map.get("pageList");
                // An empty page skips filterPageInfo, so the activity's paging state is not
                // changed by that call.
                if (list.size() > 0) {
                    outer.activity.filterPageInfo(map);
                }
                if (clearExisting) {
                    outer.activity.comments.clear();
                }
                outer.activity.comments.addAll(list);
                outer.activity.commentAdapter.notifyDataSetChanged();
                outer.activity.commentListView.updateHeightWithExtra(DensityUtils.dpToPx(outer.activity, 20.0f));
                if (outer.activity.isLastPage()) {
                    outer.activity.moreCommentLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        outer.activity.loadMoreProgress.setVisibility(View.INVISIBLE);
    }
}
