// Bridge: ResideMenu (src/main/java) under the shrunk name some callers use.
package com.special.ResideMenu;

import android.content.Context;

public class a extends ResideMenu {

	public a(Context context) {
		super(context);
	}
}
