/*
 * Runnable that toggles the soft keyboard through the Context it holds. AppUtils.focusEditText
 * posts it 300 ms after focusing a field.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class KeyboardToggleTask implements Runnable
{
	KeyboardToggleTask(Context context)
	{
		this.context = context;
	}
	
	private final Context context;
	
	@Override
	public final void run()
	{
		((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).  
                toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
