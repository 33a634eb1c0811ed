// Replacement for the pull-to-refresh library (not served by any registry): the refresh listener
// under its shrunk name.
package com.lee.pullrefresh.ui;

public interface j {

	/** The list was pulled down: reload from the first page. */
	void a();

	/** The list was pulled up or scrolled to its end: load the next page. */
	void b();
}
