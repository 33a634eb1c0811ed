/*
 * Runnable that smoothly scrolls the view to currentPage times pageWidth; for example, page 3 at
 * width 400 scrolls to 1200.
 */
package cn.ralderia.shell.cmke.view;

final class ScrollToCurrentRunnable implements Runnable {

	final AppsHorizontalScrollView view;

	ScrollToCurrentRunnable(AppsHorizontalScrollView view){
		this.view=view;
	}
	@Override
	public final void run() {
		view.smoothScrollTo(view.currentPage * view.pageWidth, 0);
	}

}
