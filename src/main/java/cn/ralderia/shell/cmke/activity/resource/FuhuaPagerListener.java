/*
 * Maps the pager's show and hide events to loading the previous and next entries. Each one hides
 * the scroll area and bottom bar, resets the scroll, shows loading and calls loadMember with 1 or
 * 2.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.LoadingListener;

/**
 * LoadingListener for previous/next page navigation in CMResourceDetailForFuhuaFragment.
 */
final class FuhuaPagerListener implements
		LoadingListener {
	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaPagerListener(
			CMResourceDetailForFuhuaFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void show() {
		// Proceeds when nothing is loaded yet or a previous link is present. Otherwise the event
		// is ignored and the current detail stays on screen.
		if ((fragment.detail == null)
				|| (!AppUtils.isNullOrEmpty(fragment.detail
						.getPrevious()))) {
			fragment.scrollView.setVisibility(View.GONE);
			// Scrolls back to the top so the newly loaded entry starts at its beginning.
			fragment.scrollView.scrollTo(0, 0);
			fragment.bottomLayout.setVisibility(View.GONE);
			fragment.noDataView.showLoading();

			fragment.loadMember(true, 1);
		}
	}

	@Override
	public void hide() {
		if ((fragment.detail == null)
				|| (!AppUtils.isNullOrEmpty(fragment.detail.getNext()))) {
			fragment.scrollView.setVisibility(View.GONE);
			fragment.scrollView.scrollTo(0, 0);
			fragment.bottomLayout.setVisibility(View.GONE);
			fragment.noDataView.showLoading();

			fragment.loadMember(true, 2);
		}
	}
}
