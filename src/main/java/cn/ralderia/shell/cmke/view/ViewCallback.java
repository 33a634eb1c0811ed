package cn.ralderia.shell.cmke.view;

import android.view.View;

/**
 * Callback that receives a View.
 */
public interface ViewCallback {
	/**
	 * Called with a View. The interface sets no rule on null or on the thread.
	 */
	public void onViewClick(View v);
}
