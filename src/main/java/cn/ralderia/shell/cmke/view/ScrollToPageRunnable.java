/*
 * Runnable that smoothly scrolls to the given page at page times pageWidth, then records that page
 * as current. The scroll starts before the page index is updated.
 */
package cn.ralderia.shell.cmke.view;

final class ScrollToPageRunnable implements Runnable {

	final AppsHorizontalScrollView view;

	private final int page;

	ScrollToPageRunnable(AppsHorizontalScrollView view, int page){
		this.view=view;
		this.page = page;
		
	}
	@Override
	public final void run() {
		view.smoothScrollTo(page * view.pageWidth, 0);
		view.setCurrentPage(page);
	}
}
