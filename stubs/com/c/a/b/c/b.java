// Bridge to universal-image-loader 1.9.5 (served): FadeInBitmapDisplayer under its shrunk name.
package com.c.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public final class b {

	private b() {
	}

	/** FadeInBitmapDisplayer.animate(view, durationMillis). */
	public static void a(View view, int durationMillis) {
		FadeInBitmapDisplayer.animate(view, durationMillis);
	}
}
