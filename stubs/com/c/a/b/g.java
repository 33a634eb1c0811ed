// Bridge to universal-image-loader 1.9.5 (served): ImageLoaderConfiguration under its shrunk name.
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g {

	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
