/*
 * Runnable that smoothly scrolls the view to the current page's offset, which is currentPage times
 * itemWidth; for example, page 2 at width 300 scrolls to 600.
 */
package cn.ralderia.shell.cmke.view;

final class ScrollToCurrentItemRunnable implements Runnable {

	final AppsHorizontalScrollView2 view;

	ScrollToCurrentItemRunnable(AppsHorizontalScrollView2 view){
		this.view=view;
	}
	@Override
	public final void run() {
		view.smoothScrollTo(view.currentPage * view.itemWidth, 0);
	}

}
