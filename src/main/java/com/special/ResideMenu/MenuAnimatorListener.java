package com.special.ResideMenu;

/**
 * Reads isOpened() when called, so open() and close() set isOpen first.
 */
final class MenuAnimatorListener implements com.b.a.b
{
	
	final ResideMenu menu;
	
	MenuAnimatorListener(ResideMenu resideMenu)
	{
		super();
		menu = resideMenu;
	}

	public final void a(com.b.a.a animation)
    {
		if(menu.isOpened() && menu.menuCallback != null)
		{
			MenuCallback callback = menu.menuCallback;
		}
	}

	public final void b(com.b.a.a animation)
    {
         // An open menu makes a tap on the content close it; a closed menu removes that handler.
         if (menu.isOpened()){
        	  menu.contentContainer.a(true);
              menu.contentContainer.setOnClickListener(menu.closeOnClickListener);
         } else {
        	  menu.contentContainer.a(false);
              menu.contentContainer.setOnClickListener(null);
			  if(menu.menuCallback != null )
			  {
				  MenuCallback callback = menu.menuCallback;
			  }
         }
    }
}
