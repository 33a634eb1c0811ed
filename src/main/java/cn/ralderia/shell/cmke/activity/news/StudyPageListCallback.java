/*
 * Applies a parsed comment page to the detail activity. It appends the comments, or replaces them
 * on refresh, then refreshes the adapter and list height. It hides the "more" row on the last page
 * and the sofa layout when totalRecord is above zero. The load-more progress bar is hidden every
 * time, even for a null result or a failure.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * 页面回调
 *
 */
final class StudyPageListCallback implements ResultCallback {

	private final boolean refresh;

	final StudyDetailHttpCallback parent;

	StudyPageListCallback(final StudyDetailHttpCallback parent, final boolean refresh) {
		super();
		this.parent = parent;
		this.refresh = refresh;
	}

	@Override
	public final void callback(final Object result) {
		if (result != null) {
			try {
				Map pageList = (Map) result;
				// A result without "pageList" leads to an exception that is caught below, and the
				// list is left unchanged.
				List commentList = (List) pageList.get("pageList");
				// Page info is updated only when this page has items, so an empty reply keeps the
				// previous paging state.
				if (commentList.size() > 0) {
					this.parent.activity.filterPageInfo(pageList);
				}

				// With refresh, the old comments are cleared before the new ones are added, so the
				// list shows only this reply.
				if (this.refresh) {
					this.parent.activity.commentList.clear();
				}

				this.parent.activity.commentList.addAll(commentList);

				this.parent.activity.commentAdapter.notifyDataSetChanged();
				this.parent.activity.commentListView.updateHeight();

				if (this.parent.activity.isLastPage()) {
					this.parent.activity.moreCommentLayout.setVisibility(View.GONE);
				}

				// For example, totalRecord 3 hides the sofa layout, and 0 leaves it as it was.
				int totalRecord = AppUtils.toInteger(pageList.get("totalRecord")).intValue();

				//有评论
				if (totalRecord > 0) {
					//隐藏
					this.parent.activity.sofaLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Outside the try, so the spinner is hidden even when the result is null or parsing threw.
		this.parent.activity.loadMoreProgressBar.setVisibility(View.INVISIBLE);
	}
}
