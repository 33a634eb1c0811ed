// Bridge to nineoldandroids (served): ViewHelper under its shrunk name (a_2 because the package
// com.b.c.a holds the same name).
package com.b.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public final class a_2 {

	private a_2() {
	}

	/** ViewHelper.getScaleX. */
	public static float a(View view) {
		return ViewHelper.getScaleX(view);
	}
}
