/*
 * Per-row click handler created by ProjectBusinessListAdapter.getView, which picks its action from
 * the clicked view's id. Taps on menu items 1 to 4 and touch areas 1 to 4 first disable the view
 * for a short time and then go to the adapter's listener with this row's article; menu taps also
 * pass the adapter and the item number. The flag button instead toggles the adapter's selectedId
 * and redraws the list, which expands or collapses this row's menu.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectCellClickListener implements View.OnClickListener {
	final ProjectBusinessListAdapter adapter;
	private final AppsArticle article;
	private final int position;

	ProjectCellClickListener(final ProjectBusinessListAdapter adapter,
			final AppsArticle article, final int position) {
		this.adapter = adapter;
		this.article = article;
		this.position = position;
	}

	@Override
	public final void onClick(final View target) {
		// An id that matches none of the branches below is ignored.
		final int viewId = target.getId();

		// Each menu branch passes its own number from 1 to 4 as menuIndex, and the receiver tells
		// the items apart only by that value.
		if (viewId == R.id.menuLayout1) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onMenuClick(this.article,
						this.adapter, 1);
			}
		} else if (viewId == R.id.menuLayout2) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onMenuClick(this.article,
						this.adapter, 2);
			}
		} else if (viewId == R.id.menuLayout3) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onMenuClick(this.article,
						this.adapter, 3);
			}
		} else if (viewId == R.id.menuLayout4) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onMenuClick(this.article,
						this.adapter, 4);
			}
		} else if (viewId == R.id.flagButton) {
			if (this.adapter.listener != null) {
			}

			// Toggle: tapping the flag on the expanded row clears selectedId. Tapping it on any
			// other row selects that row, and the previously expanded row collapses because
			// getView expands only the row that matches.
			if (!AppUtils.isNullOrEmpty(this.adapter.selectedId)
					&& AppUtils.isEqualTrimmed(
						this.adapter.selectedId,
						this.article.getId())) {
				this.adapter.selectedId = "";
			} else {
				this.adapter.selectedId = this.article.getId();
			}

			// The whole list is redrawn so that both the old and the new selected rows are bound
			// again.
			this.adapter.notifyDataSetChanged();
		} else if (viewId == R.id.touchLayout1) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onPrimaryTouch(this.article);
			}
		} else if (viewId == R.id.touchLayout2) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onSecondaryTouch(this.article);
			}
		} else if (viewId == R.id.touchLayout3) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onTertiaryTouch(this.article);
			}
		} else if (viewId == R.id.touchLayout4) {
			AppUtils.disableViewTemporarily(target);

			if (this.adapter.listener != null) {
				this.adapter.listener
					.onQuaternaryTouch(this.article);
			}
		}
	}
}
