// Bridge to universal-image-loader 1.9.5 (served): ImageLoader under its shrunk name.
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class f {

	private static final f INSTANCE = new f();

	private f() {
	}

	/** getInstance. */
	public static f a() {
		return INSTANCE;
	}

	/** init. */
	public void a(g configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	/** displayImage(uri, view, options, listener). */
	public void a(String uri, ImageView view, d_2 options, com.c.a.b.a.d listener) {
		ImageLoader.getInstance().displayImage(uri, view, options.options, listener);
	}
}
