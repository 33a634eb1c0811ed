// Replacement for the pull-to-refresh library (not served by any registry): the header row shown
// when the list is pulled down, with the time of the last refresh.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.view.View;

public class RotateLoadingLayout extends LoadingLayout {

	public RotateLoadingLayout(Context context) {
		super(context, 60);
	}

	@Override
	protected CharSequence labelFor(LoadingState state) {
		switch (state) {
		case RELEASE_TO_REFRESH:
			return "松开可以刷新";
		case REFRESHING:
			return "正在刷新...";
		default:
			return "下拉可以刷新";
		}
	}

	void setLastUpdatedLabel(CharSequence time) {
		timeLabel.setText("最后更新: " + time);
		timeLabel.setVisibility(View.VISIBLE);
	}
}
