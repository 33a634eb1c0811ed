// Bridge to universal-image-loader 1.9.5 (served): DisplayImageOptions under its shrunk name (d_2
// because the package com.c.a.b.a holds a d).
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
