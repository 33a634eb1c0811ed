// Replacement for the pull-to-refresh library (not served by any registry): the states of a
// loading row.
package com.lee.pullrefresh.ui;

public enum LoadingState {
	RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, NO_MORE_DATA
}
