/*
 * Result callback that applies a parsed server reply to the list screen reached through its
 * ProjectCacheHttpListener host. Status 1 removes the article from the activity's list and redraws
 * it. It then switches to either the empty state, with the post button shown and filters disabled,
 * or the filled state, with filters enabled, and in both cases deletes the cached data under three
 * list keys. Any other status, or a null result, shows the error message given at construction,
 * and loading is stopped at the end.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDeleteCallback implements ResultCallback {
	final ProjectCacheHttpListener host;
	private final AppsArticle article;
	private final String errorMessage;

	ProjectDeleteCallback(final ProjectCacheHttpListener host,
			final AppsArticle article, final String errorMessage) {
		this.host = host;
		this.article = article;
		this.errorMessage = errorMessage;
	}

	@Override
	public final void callback(final Object result) {
		// An exception from the cast, the status parsing or the UI updates is logged by the catch
		// below; the rest of the updates are skipped, but loading still stops.
		try {
			if (result != null) {
				final AppsArticle resultArticle = (AppsArticle) result;
				final int status = AppUtils.toInteger(
					resultArticle.getStatus()).intValue();

				if (status == 1) {
					// List.remove(Object) drops the first element equal to the article, and the
					// redraw on the next line then removes its row.
					this.host.activity.articles.remove(this.article);
					this.host.activity.listAdapter.notifyDataSetChanged();
					final int articleCount = this.host.activity.articles
							.size();

					// The list is now empty: show the empty-state message, show the post button
					// and disable the filter buttons.
					if (articleCount == 0) {
						this.host.activity.noDataView.showEmptyMessage("你暂未收到项目哦，赶快去勾搭几个吧");
						this.host.activity.postButton.setVisibility(View.VISIBLE);
						this.host.activity.setFilterButtonsEnabled(false);

						// Each fetch method's returned string is used as a cache key, and the
						// three entries are deleted with an empty second argument, so a later load
						// does not read a cached list that still contains the removed article.
						final String projKey = this.host.activity
								.fetchListByStatus();
						final String althKey = this.host.activity
								.fetchInterestedListRequest();
						final String zhiKey = this.host.activity
								.fetchFollowedListRequest();
						AppsCacheManager.getInstance().deleteCacheArticle(
							this.host.activity.getApplicationContext(),
							projKey, "");
						AppsCacheManager.getInstance().deleteCacheArticle(
							this.host.activity.getApplicationContext(),
							althKey, "");
						AppsCacheManager.getInstance().deleteCacheArticle(
							this.host.activity.getApplicationContext(),
							zhiKey, "");
					} else {
						// Rows remain: hide the empty view and the post button, re-enable filters,
						// and then clear the same three cache entries as in the empty case.
						this.host.activity.noDataView.hide();
						this.host.activity.postButton.setVisibility(View.GONE);
						this.host.activity.setFilterButtonsEnabled(true);

						final String projKey = this.host.activity
								.fetchListByStatus();
						final String althKey = this.host.activity
								.fetchInterestedListRequest();
						final String zhiKey = this.host.activity
								.fetchFollowedListRequest();
						AppsCacheManager.getInstance().deleteCacheArticle(
							this.host.activity.getApplicationContext(),
							projKey, "");
						AppsCacheManager.getInstance().deleteCacheArticle(
							this.host.activity.getApplicationContext(),
							althKey, "");
						AppsCacheManager.getInstance().deleteCacheArticle(
							this.host.activity.getApplicationContext(),
							zhiKey, "");
					}
				} else {
					ToastHelper.showMessage(
						this.host.activity, this.errorMessage);
				}
			} else {
				ToastHelper.showMessage(this.host.activity, this.errorMessage);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		// This runs after the try/catch, so the loading indicator is dismissed on success, on
		// failure and after a caught exception.
		this.host.activity.stopLoading2();
	}
}
