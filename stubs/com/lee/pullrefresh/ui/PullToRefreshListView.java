// Replacement for the pull-to-refresh library (not served by any registry): the pull-to-refresh
// list the layouts name. It is the first commit's PullToRefreshListView2, plus getRefreshableView()
// typed as its list and the height of all its rows.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import cn.ralderia.shell.cmke.view.AppsListView;

public class PullToRefreshListView extends PullToRefreshListView2 {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppsListView getRefreshableView() {
		return listView;
	}

	/** The height of all rows together, dividers included. */
	public int measureRowsHeight() {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		return height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
	}
}
