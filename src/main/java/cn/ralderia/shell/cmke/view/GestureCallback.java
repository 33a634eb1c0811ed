package cn.ralderia.shell.cmke.view;

/**
 * GestureListener calls onSingleTap on tap up and onLongTap on long press.
 */
public interface GestureCallback {
	/**
	 * 短按事件
	 * @Title: onSingleTap
	 */
	public void onSingleTap();
	
	/**
	 * 长按事件
	 * @Title: onLongTap
	 */
	public void onLongTap();
}
