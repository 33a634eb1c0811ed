// Replacement for the pull-to-refresh library (not served by any registry): the refresh listener
// OnRefreshListener.
package com.lee.pullrefresh.ui;

public interface OnRefreshListener {

	/** The list was pulled down: reload from the first page. */
	void onPullDownToRefresh();

	/** The list was pulled up or scrolled to its end: load the next page. */
	void onPullUpToRefresh();
}
