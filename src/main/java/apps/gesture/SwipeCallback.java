package apps.gesture;

/**
 * 
 * 手势触发回调
 *  
 */
public interface SwipeCallback {
	/**
	 * 
	 * 水平滚动距离不大于 -50 时触发
	 * 
	 */
	public void onSwipeLeft();

	/**
	 * 
	 * 水平滚动距离不小于 50 时触发
	 * 
	 */
	public void onSwipeRight();
}
