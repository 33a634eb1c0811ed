/*
 * Runnable that smoothly scrolls to the given page at page times itemWidth, then records that page
 * as current. The scroll starts before the page index is updated.
 */
package cn.ralderia.shell.cmke.view;

final class ScrollToItemRunnable implements Runnable {

	final AppsHorizontalScrollView2 view;

	private final int page;

	ScrollToItemRunnable(AppsHorizontalScrollView2 view, int page){
		this.view=view;
		this.page = page;
		
	}
	@Override
	public final void run() {
		view.smoothScrollTo(page * view.itemWidth, 0);
		view.setCurrentPage(page);
	}
}
