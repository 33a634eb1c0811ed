/*
 * Runnable that sets a view's enabled flag to the stored value. AppUtils.disableViewTemporarily
 * posts it after one second.
 */
package cn.ralderia.shell.cmke.util;

import android.view.View;

final class ViewEnableTask implements Runnable
{
	ViewEnableTask(View view, boolean autoEnable)
	{
		this.view = view;
		this.autoEnable = autoEnable;
	}
	
	private final boolean autoEnable;
	private final View view;
	
	@Override
	public final void run()
	{
		view.setEnabled(this.autoEnable);
	}
}
