package cn.ralderia.shell.cmke.view;

final class ScrollToCurrentRunnable2 implements Runnable {

	final AppsHorizontalScrollView2 view;

	ScrollToCurrentRunnable2(AppsHorizontalScrollView2 view){
		this.view=view;
	}
	@Override
	public final void run() {
		// Re-aligns to currentPage times itemWidth; currentPage itself is not changed here.
		view.smoothScrollTo(view.currentPage * view.itemWidth, 0);
	}

}
