/*
 * Applies one parsed page of the cooperate project list to its fragment, then restores the list
 * view and chooses the placeholder state. A manager sees a total row, which is kept at the end of
 * the list only on the last page.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * The class <code>ResourceListLoadCallback</code>
 */
final class ResourceListLoadCallback implements ResultCallback {

	final CMResourceCooperateProjectFragment owner;

	private final String articleId;

	private final int index;

	private final boolean refresh;

	private final boolean reset;

	private final String title;

	ResourceListLoadCallback(final CMResourceCooperateProjectFragment owner, final boolean refresh,
			final boolean reset, final String id, final String title2, final int i) {
		this.owner = owner;
		this.refresh = refresh;
		this.reset = reset;
		this.articleId = id;
		this.title = title2;
		this.index = i;
	}

	@Override
	public final void callback(final Object body) {
		if (body != null) {
			try {
				if (this.refresh) {
					AsyncTaskRunner.runAsync(new SaveRecordTask(this, articleId, this.title, this.index), null);
				}
				final Map resultMap = (Map) body;
				final List list2 = (List) resultMap.get("pageList");
				this.owner.updatePaging(resultMap);
				// Clearing happens only after both casts succeed, so a failed parse leaves the
				// earlier pages in place.
				if (this.reset) {
					this.owner.articles.clear();
				}
				this.owner.loadAdvertisement(false);
				this.owner.articles.addAll(list2);
				this.owner.adapter.notifyDataSetChanged();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		this.owner.listView.restoreAfterAction();
		this.owner.listView.setLastPage(this.owner.isLastPage());
		if (this.owner.isLastPage()) {
			final int size = this.owner.articles.size();
			// For a manager on the last page with a non-empty list, removing and then adding moves
			// the total row to the end, or adds it once if it was absent.
			if (LoginSession.isCurrentMemberManager(owner.getActivity()) && size != 0) {
				this.owner.articles.remove(this.owner.totalArticle);
				this.owner.articles.add(this.owner.totalArticle);
			}
		} else if (LoginSession.isCurrentMemberManager(owner.getActivity())) {
			this.owner.articles.remove(this.owner.totalArticle);
		}
		// On a refresh an empty list shows the empty message; a load without refresh only hides
		// the placeholder when rows exist.
		if (this.refresh) {
			if (this.owner.articles.size() == 0)
				this.owner.noDataView.showEmptyMessage("\u6ca1\u6709\u627e\u5230\u4f60\u8981\u7684\u4fe1\u606f\u54df~");
			else {
				this.owner.noDataView.hide();
			}
		} else if (this.owner.articles.size() > 0) {
			this.owner.noDataView.hide();
		}
	}
}
