// Replacement for the pull-to-refresh library (not served by any registry): the footer row shown
// when the list loads more.
package com.lee.pullrefresh.ui;

import android.content.Context;

public class FooterLoadingLayout extends LoadingLayout {

	public FooterLoadingLayout(Context context) {
		super(context, 50);
	}

	@Override
	protected CharSequence labelFor(LoadingState state) {
		switch (state) {
		case RELEASE_TO_REFRESH:
			return "松开加载更多";
		case REFRESHING:
			return "正在加载...";
		case NO_MORE_DATA:
			return "没有更多数据了";
		default:
			return "上拉加载更多";
		}
	}
}
