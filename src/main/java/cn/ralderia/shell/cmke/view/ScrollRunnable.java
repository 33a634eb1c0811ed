/*
 * Animates a PullToRefreshBase scroll offset from startValue to endValue over about 190 ms by
 * re-posting itself on the handler every 16 ms. The first run only records the start time; each
 * later run computes an eased offset and calls scrollToOffset. The loop ends when stop() is called
 * or when the offset equals endValue.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class ScrollRunnable implements Runnable {
	private final int					endValue;
	
	private final Handler				handler;
	private final Interpolator			interpolator;
	private boolean						running;
	private final int					startValue;
	final PullToRefreshBase target;
	private long						startTime;
	
	private int							currentValue;
	
	public ScrollRunnable(
		final PullToRefreshBase target,
		final Handler handler,
		final int startValue,
		final int endValue) {
		this.target = target;
		running = true;
		// -1 marks "not started". If endValue is -1, the first run already finds currentValue
		// equal to it and does not re-post.
		startTime = -1;
		currentValue = -1;
		this.handler = handler;
		this.startValue = startValue;
		this.endValue = endValue;
		interpolator = new AccelerateDecelerateInterpolator();
	}
	
	/**
	 * removeCallbacks drops a run already queued, and running=false stops a run in progress from
	 * posting again.
	 */
	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}
	
	@Override
	public void run() {
		
		/**
		 * Only set startTime if this is the first time we're starting,
		 * else actually calculate the Y delta
		 */
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		} else {
			
			// Elapsed time is scaled to 0..1000 over 190 ms and clamped. For example, 95 ms gives
			// 500, which becomes a fraction of 0.5.
			final long normalizedTime = 1000 * (System.currentTimeMillis() - startTime) / 190;
			final long normalizedTime2 = Math.max(Math.min(normalizedTime, 1000), 0);
			final float normalizedTime3 = normalizedTime2 / 1000f;
			
			// With start 0, end 100 and fraction 0.5, the interpolation is 0.5, delta is -50 and
			// the offset is 50. A fraction of 1 gives exactly endValue, which ends the loop.
			final int deltaInter = Math.round((startValue - endValue) * interpolator.getInterpolation(normalizedTime3));
			currentValue = startValue - deltaInter;
			target.scrollToOffset(currentValue);
		}
		
		// If we're not at the target Y, keep going...
		if (running && endValue != currentValue) {
			handler.postDelayed(this, 16);
		}
	}
	
}
