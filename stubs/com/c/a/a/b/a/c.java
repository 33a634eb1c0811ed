// Bridge to universal-image-loader 1.9.5 (served): LruMemoryCache under its shrunk name.
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class c extends LruMemoryCache {

	public c(int maxSizeBytes) {
		super(maxSizeBytes);
	}
}
