/*
 * Dialog button listener that only dismisses the dialog it was clicked in. ResideMenu.showMessage
 * uses it for the confirm button.
 */
package com.special.ResideMenu;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{

	final ResideMenu menu;
	
	DismissDialogListener(ResideMenu resideMenu)
	{
		super();
		menu = resideMenu;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
}
