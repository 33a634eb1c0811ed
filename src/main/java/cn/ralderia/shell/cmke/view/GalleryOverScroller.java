/*
 * ScrollerStrategy backed by an Android OverScroller, which is created in init with the given
 * interpolator. init must run before startScroll or isFinished, because both use the scroller
 * without a null check; only abort tolerates the scroller being absent.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

final class GalleryOverScroller implements ScrollerStrategy{

	
	
	final AppsHorizontalScrollViewEx4Gallery gallery;
	
	
	private OverScroller scroller;
	
	GalleryOverScroller(AppsHorizontalScrollViewEx4Gallery gallery){
		this.gallery = gallery;
		this.scroller=null;
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// Every scroll runs for a fixed 300 milliseconds, whatever the distance.
		scroller.startScroll(startX, startY, dx, dy,300);
	}

	@Override
	public void init(Context context,Interpolator interpolator) {
		this.scroller = new OverScroller(context,interpolator);
	}

	@Override
	public boolean isFinished() {
		return this.scroller.isFinished();
	}

	@Override
	public Object getScroller() {
		// Returned untyped, so callers must cast it to OverScroller.
		return this.scroller;
	}

	@Override
	public void abort() {
		if(this.scroller!=null)this.scroller.abortAnimation();
	}

}
