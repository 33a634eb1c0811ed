/*
 * Click listener that closes the given ResideMenu if it is open and otherwise does nothing.
 * MenuAnimatorListener puts it on the content container while the menu is open.
 */
package com.special.ResideMenu;

import android.view.View;

final class CloseOnClickListener implements View.OnClickListener
{

	final ResideMenu menu;
	
	CloseOnClickListener(ResideMenu resideMenu){
		super();
		menu = resideMenu;
	}
	
	public final void onClick(View v)
    {
         if (menu.isOpened())
               menu.close();
    }
}
