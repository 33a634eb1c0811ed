/*
 * Runs when the ResideMenu open or close animation ends. It reads isOpened(), which open() and
 * close() set before the animation starts. While open, the content container is touch-disabled and
 * a click on it closes the menu. Once closed, touch is re-enabled and the click listener is
 * removed.
 */
package com.special.ResideMenu;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class MenuAnimatorListener extends AnimatorListenerAdapter
{
	
	final ResideMenu menu;
	
	MenuAnimatorListener(ResideMenu resideMenu)
	{
		super();
		menu = resideMenu;
	}

	@Override
	public final void onAnimationStart(Animator animation)
    {
		if(menu.isOpened() && menu.menuCallback != null)
		{
			MenuCallback callback = menu.menuCallback;
		}
	}

	@Override
	public final void onAnimationEnd(Animator animation)
    {
         if (menu.isOpened()){
        	  menu.contentContainer.setTouchDisabled(true);
              menu.contentContainer.setOnClickListener(menu.closeOnClickListener);
         } else {
        	  menu.contentContainer.setTouchDisabled(false);
              menu.contentContainer.setOnClickListener(null);
			  if(menu.menuCallback != null )
			  {
				  MenuCallback callback = menu.menuCallback;
			  }
         }
    }
}
