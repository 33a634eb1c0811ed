/*
 * Common interface over scroller implementations, letting a gallery start, poll and abort scrolls
 * without knowing which one it holds. init creates the underlying scroller, so it must precede the
 * other calls.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.animation.Interpolator;

interface ScrollerStrategy {
	
	
	public void startScroll(int startX, int startY, int dx, int dy); 
	
	public void init(Context context,Interpolator interpolator);
	
	public boolean isFinished();
	
	public Object getScroller();
	
	public void abort();

}
