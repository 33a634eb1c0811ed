/*
 * ScrollerStrategy backed by a plain Android Scroller, which is created in init with the given
 * interpolator. init must run before startScroll or isFinished, because both use the scroller
 * without a null check; only abort tolerates it being absent.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

final class GalleryScroller implements ScrollerStrategy{

	
	
	final AppsHorizontalScrollViewEx4Gallery gallery;
	
	
	private Scroller scroller;
	
	GalleryScroller(AppsHorizontalScrollViewEx4Gallery gallery){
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
		this.scroller = new Scroller(context,interpolator);
	}

	@Override
	public boolean isFinished() {
		return this.scroller.isFinished();
	}

	@Override
	public Object getScroller() {
		// Returned untyped, so callers must cast it to Scroller.
		return this.scroller;
	}

	@Override
	public void abort() {
		if(this.scroller!=null)this.scroller.abortAnimation();
	}

}
