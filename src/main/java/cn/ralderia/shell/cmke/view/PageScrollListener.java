/*
 * Callbacks for the start of a scroll, each page change by index, and the end of the scroll.
 */
package cn.ralderia.shell.cmke.view;

public interface PageScrollListener {
	
	void onScrollStarted();
	
	void onPageChanged(int index);
	
	void onScrollEnded();

}
