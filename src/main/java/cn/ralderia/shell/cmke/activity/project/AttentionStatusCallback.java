/*
 * Applies the server's answer to an attention or interest change on one list article. A non-null
 * parsed article with status 1 counts as success; a null result or any other status shows a retry
 * toast. On success, isAttentionAction and the activity's gradeType decide whether the article is
 * removed from the list or only has its flags updated. If the list ends up empty, it shows the
 * grade's empty message, makes the post button visible, disables the filters and clears three
 * cached lists.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class AttentionStatusCallback implements ResultCallback {

	final BusinessApplyResponseHandler holder;
	/**
	 * Chooses the branch. True sets the article's attention to "-1". False sets interest to "-1"
	 * and stores the returned id as attention.
	 */
	private final boolean isAttentionAction;
	private final AppsArticle article;

	AttentionStatusCallback(BusinessApplyResponseHandler holder,
			boolean attention, AppsArticle item) {
		this.holder = holder;
		isAttentionAction = attention;
		article = item;
	}

	@Override
	public final void callback(Object object) {
		try {

			if (object != null) {
				AppsArticle link = (AppsArticle) object;

				// Only a status of 1 counts as success; any other value shows the retry toast
				// below.
				int status = AppUtils.toInteger(link.getStatus()).intValue();
				if (status == 1) {
					if (this.isAttentionAction) {
						// Grades "14" and "15" drop the article before the size check, so removing
						// the last row leads to the empty-list path.
						if (AppUtils.isEqualTrimmed(holder.activity.gradeType, "14")
								|| AppUtils.isEqualTrimmed(holder.activity.gradeType, "15")) {
							holder.activity.articles.remove(article);
						}
						if (holder.activity.articles.size() == 0) {
							String listKey;
							// With grade "" nothing was removed above, so this case runs only when
							// the list was already empty, and the article is just marked.
							if (AppUtils.isEqualTrimmed(
									holder.activity.gradeType, "")) {
								article.setIsAttention("-1");
								holder.activity.listAdapter
										.notifyDataSetChanged();
								holder.activity.noDataView.showEmptyMessage("你暂未收到项目哦，赶快去勾搭几个吧");
							} else if (AppUtils.isEqualTrimmed(
									holder.activity.gradeType, "14")) {
								// The article may already be gone; removing it again leaves the
								// list unchanged.
								holder.activity.articles.remove(article);
								holder.activity.listAdapter
										.notifyDataSetChanged();
								holder.activity.noDataView.showEmptyMessage("您暂未有很有意向的项目，赶快去勾搭几个吧");

							} else if (AppUtils.isEqualTrimmed(
									holder.activity.gradeType, "15")) {
								holder.activity.articles.remove(article);
								holder.activity.listAdapter
										.notifyDataSetChanged();
								holder.activity.noDataView.showEmptyMessage("您暂未持续关注的项目，赶快去勾搭几个吧");
							}
							holder.activity.postButton.setVisibility(View.VISIBLE);
							holder.activity.setFilterButtonsEnabled(false);
							// The strings returned by the three fetch calls are used as cache
							// keys. Deleting them with an empty sub-key stops stale pages of the
							// status, interested and followed lists from being read back.
							listKey =   holder.activity.fetchListByStatus();
							String interestedKey =  holder.activity.fetchInterestedListRequest();
							String followedKey =  holder.activity.fetchFollowedListRequest();
							AppsCacheManager
									.getInstance()
									.deleteCacheArticle(
													holder.activity
															.getApplicationContext(),
											listKey, "");
							AppsCacheManager
									.getInstance()
									.deleteCacheArticle(
													holder.activity
															.getApplicationContext(),
											interestedKey, "");
							AppsCacheManager
									.getInstance()
									.deleteCacheArticle(
													holder.activity
															.getApplicationContext(),
											followedKey, "");
						} else {
							// Items remain, so the item is marked and both the empty view and
							// the post button are hidden.
							article.setIsAttention("-1");
							holder.activity.listAdapter.notifyDataSetChanged();
							holder.activity.noDataView.hide();
							holder.activity.postButton.setVisibility(View.GONE);
							holder.activity.setFilterButtonsEnabled(true);
						}
					} else {
						String articleId = link.getId();
						// In this branch only grade "15" removes the article; grade "14" keeps it
						// and only updates its flags.
						if (AppUtils.isEqualTrimmed(holder.activity.gradeType, "15")) {
							holder.activity.articles.remove(article);
						}
						if (holder.activity.articles.size() == 0) {
							String listKey;
							if (AppUtils.isEqualTrimmed(
									holder.activity.gradeType, "")) {
								article.setIsInterest("-1");
								article.setIsAttention(articleId);
								holder.activity.listAdapter
										.notifyDataSetChanged();
								holder.activity.noDataView.showEmptyMessage("你暂未收到项目哦，赶快去勾搭几个吧");
							} else if (AppUtils.isEqualTrimmed(
									holder.activity.gradeType, "14")) {
								article.setIsInterest("-1");
								article.setIsAttention(articleId);
								holder.activity.listAdapter
										.notifyDataSetChanged();
								holder.activity.noDataView.showEmptyMessage("您暂未有很有意向的项目，赶快去勾搭几个吧");

							} else if (AppUtils.isEqualTrimmed(
									holder.activity.gradeType, "15")) {
								holder.activity.articles.remove(article);
								holder.activity.listAdapter
										.notifyDataSetChanged();
								holder.activity.noDataView.showEmptyMessage("您暂未持续关注的项目，赶快去勾搭几个吧");
							}
							holder.activity.postButton.setVisibility(View.VISIBLE);
							holder.activity.setFilterButtonsEnabled(false);
							listKey =   holder.activity.fetchListByStatus();
							String interestedKey =  holder.activity.fetchInterestedListRequest();
							String followedKey =  holder.activity.fetchFollowedListRequest();
							AppsCacheManager
									.getInstance()
									.deleteCacheArticle(
													holder.activity
															.getApplicationContext(),
											listKey, "");
							AppsCacheManager
									.getInstance()
									.deleteCacheArticle(
													holder.activity
															.getApplicationContext(),
											interestedKey, "");
							AppsCacheManager
									.getInstance()
									.deleteCacheArticle(
													holder.activity
															.getApplicationContext(),
											followedKey, "");
						} else {
							article.setIsInterest("-1");
							article.setIsAttention(articleId);
							holder.activity.listAdapter.notifyDataSetChanged();
							holder.activity.noDataView.hide();
							holder.activity.postButton.setVisibility(View.GONE);
							holder.activity.setFilterButtonsEnabled(true);
						}
					}
				} else {
					ToastHelper.showMessage(holder.activity, "提交失败，请重试");
				}

			} else {
				ToastHelper.showMessage(holder.activity, "提交失败，请重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Placed after the try/catch so the loading indicator stops on success, after the retry
		// toast and after a caught exception.
		holder.activity.stopLoading2();

	}
}
