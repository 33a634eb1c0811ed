// Replacement for the pull-to-refresh library (not served by any registry): ScrollRefreshListener,
// the refresh listener a scrolling view keeps; the app only keeps a field of it.
package com.lee.pullrefresh.ui;

public interface ScrollRefreshListener {
}
