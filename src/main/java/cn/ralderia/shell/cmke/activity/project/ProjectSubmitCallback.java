/*
 * Applies a parsed submit reply to the list screen of ProjectSubmitListener's activity.
 * attentionMode chooses between two flows. The activity's gradeType ("", "14" or "15") decides
 * whether the article is removed from the list or only has its flags changed. When the list ends
 * up empty, the screen shows a gradeType-specific empty message and deletes the cached data for
 * three list keys; otherwise the empty state is hidden and the filters are enabled again. A status
 * other than 1, or a null result, shows a retry toast, and loading stops on every path.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectSubmitCallback implements ResultCallback {
	final ProjectSubmitListener parent;
	/**
	 * Chooses the flow in callback: true clears the article's interest flag, and false stores the
	 * returned id as interest and clears attention.
	 */
	private final boolean attentionMode;
	private final AppsArticle article;

	ProjectSubmitCallback(final ProjectSubmitListener parent,
			final boolean attentionMode, final AppsArticle article) {
		this.parent = parent;
		this.attentionMode = attentionMode;
		this.article = article;
	}

	@Override
	public final void callback(final Object result) {
		try {
			if (result != null) {
				final AppsArticle resultArticle = (AppsArticle) result;
				final int status = AppUtils.toInteger(
					resultArticle.getStatus()).intValue();

				if (status == 1) {
					// Attention mode: interest is cleared by setting isInterest to "-1", which
					// getView treats as not set because it is not above 0.
					if (this.attentionMode) {
						// For gradeType "14" and "15" the article is removed before the count is
						// read, so the empty branch runs when the list is empty after that removal.
						if (AppUtils.isEqualTrimmed(this.parent.activity.gradeType, "14")
								|| AppUtils.isEqualTrimmed(this.parent.activity.gradeType, "15")) {
							this.parent.activity.articles.remove(this.article);
						}
						final int articleCount = this.parent.activity.articles
								.size();

						// Each gradeType shows its own empty message. For "", the article stays in
						// the list and only its flag changes. Any other gradeType shows no message
						// but still reaches the shared steps that follow.
						if (articleCount == 0) {
							if (AppUtils.isEqualTrimmed(
								this.parent.activity.gradeType, "")) {
								this.article.setIsInterest("-1");
								this.parent.activity.listAdapter
									.notifyDataSetChanged();
								this.parent.activity.noDataView.showEmptyMessage("你暂未收到项目哦，赶快去勾搭几个吧");
							} else if (AppUtils.isEqualTrimmed(
								this.parent.activity.gradeType, "14")) {
								this.parent.activity.articles
									.remove(this.article);
								this.parent.activity.listAdapter
									.notifyDataSetChanged();
								this.parent.activity.noDataView.showEmptyMessage("您暂未有很有意向的项目，赶快去勾搭几个吧");
							} else if (AppUtils.isEqualTrimmed(
								this.parent.activity.gradeType, "15")) {
								this.parent.activity.articles
									.remove(this.article);
								this.parent.activity.listAdapter
									.notifyDataSetChanged();
								this.parent.activity.noDataView.showEmptyMessage("您暂未持续关注的项目，赶快去勾搭几个吧");
							}

							// Shared by every gradeType in the empty case: show the post button,
							// disable the filters, and delete the three cached lists keyed by the
							// strings the fetch methods return, so a later load does not show
							// stale entries.
							this.parent.activity.postButton
								.setVisibility(View.VISIBLE);
							this.parent.activity.setFilterButtonsEnabled(false);

							final String listKey = this.parent.activity
									.fetchListByStatus();
							final String interestedKey = this.parent.activity
									.fetchInterestedListRequest();
							final String followedKey = this.parent.activity
									.fetchFollowedListRequest();
							AppsCacheManager.getInstance()
								.deleteCacheArticle(
									this.parent.activity.getApplicationContext(),
									listKey, "");
							AppsCacheManager.getInstance()
								.deleteCacheArticle(
									this.parent.activity.getApplicationContext(),
									interestedKey, "");
							AppsCacheManager.getInstance()
								.deleteCacheArticle(
									this.parent.activity.getApplicationContext(),
									followedKey, "");
						} else {
							// Rows remain: clear interest and redraw. Under "14" or "15" the
							// article was already removed, so the flag change touches only the
							// object outside the list.
							this.article.setIsInterest("-1");
							this.parent.activity.listAdapter
								.notifyDataSetChanged();
							this.parent.activity.noDataView.hide();
							this.parent.activity.postButton
								.setVisibility(View.GONE);
							this.parent.activity.setFilterButtonsEnabled(true);
						}
					} else {
						// The reply's id becomes the article's isInterest. For example, an id of
						// "23" parses to 23, which is above 0, so getView shows the interest flag;
						// attention is reset to "-1". In this flow only gradeType "15" removes the
						// article, and "14" keeps it.
						final String interestId = resultArticle.getId();
						if (AppUtils.isEqualTrimmed(this.parent.activity.gradeType, "15")) {
							this.parent.activity.articles.remove(this.article);
						}
						final int articleCount = this.parent.activity.articles
								.size();

						// The list is empty after the possible removal. For "" and "14" the
						// article is updated in place before the message; for "15" it is already
						// out of the list.
						if (articleCount == 0) {
							if (AppUtils.isEqualTrimmed(
								this.parent.activity.gradeType, "")) {
								this.article.setIsInterest(interestId);
								this.article.setIsAttention("-1");
								this.parent.activity.listAdapter
									.notifyDataSetChanged();
								this.parent.activity.noDataView.showEmptyMessage("你暂未收到项目哦，赶快去勾搭几个吧");
							} else if (AppUtils.isEqualTrimmed(
								this.parent.activity.gradeType, "14")) {
								this.article.setIsInterest(interestId);
								this.article.setIsAttention("-1");
								this.parent.activity.listAdapter
									.notifyDataSetChanged();
								this.parent.activity.noDataView.showEmptyMessage("您暂未有很有意向的项目，赶快去勾搭几个吧");
							} else if (AppUtils.isEqualTrimmed(
								this.parent.activity.gradeType, "15")) {
								this.parent.activity.articles
									.remove(this.article);
								this.parent.activity.listAdapter
									.notifyDataSetChanged();
								this.parent.activity.noDataView.showEmptyMessage("您暂未持续关注的项目，赶快去勾搭几个吧");
							}

							this.parent.activity.postButton
								.setVisibility(View.VISIBLE);
							this.parent.activity.setFilterButtonsEnabled(false);

							final String listKey = this.parent.activity
									.fetchListByStatus();
							final String interestedKey = this.parent.activity
									.fetchInterestedListRequest();
							final String followedKey = this.parent.activity
									.fetchFollowedListRequest();
							AppsCacheManager.getInstance()
								.deleteCacheArticle(
									this.parent.activity.getApplicationContext(),
									listKey, "");
							AppsCacheManager.getInstance()
								.deleteCacheArticle(
									this.parent.activity.getApplicationContext(),
									interestedKey, "");
							AppsCacheManager.getInstance()
								.deleteCacheArticle(
									this.parent.activity.getApplicationContext(),
									followedKey, "");
						} else {
							this.article.setIsInterest(interestId);
							this.article.setIsAttention("-1");
							this.parent.activity.listAdapter
								.notifyDataSetChanged();
							this.parent.activity.noDataView.hide();
							this.parent.activity.postButton
								.setVisibility(View.GONE);
							this.parent.activity.setFilterButtonsEnabled(true);
						}
					}
				} else {
					// Any status other than 1 gets the same "submit failed, please retry" toast as
					// a null result.
					ToastHelper.showMessage(this.parent.activity, "提交失败，请重试");
				}
			} else {
				ToastHelper.showMessage(this.parent.activity, "提交失败，请重试");
			}
		} catch (final Exception e) {
			// Exceptions from the cast or the UI updates are only logged, and stopLoading2 below
			// still runs.
			e.printStackTrace();
		}

		// This runs after the try/catch, so the loading indicator ends on success, on failure and
		// after a caught exception.
		this.parent.activity.stopLoading2();
	}
}
