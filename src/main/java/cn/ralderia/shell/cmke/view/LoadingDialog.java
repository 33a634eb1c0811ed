/*
 * Dialog whose only setup is the R.style.LoadingDialog theme applied at construction.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.content.Context;

import cn.ralderia.shell.cmke.R;

public final class LoadingDialog extends Dialog {
	
	public LoadingDialog(final Context context) {
		super(context, R.style.LoadingDialog);
	}
	
}
