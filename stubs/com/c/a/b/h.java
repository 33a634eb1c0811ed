// Bridge to universal-image-loader 1.9.5 (served): ImageLoaderConfiguration.Builder under its
// shrunk name. The calls b() to f() carry no value to hand on, so the served defaults stand for
// them.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {

	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** denyCacheImageMultipleSizesInMemory. */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public h b() {
		return this;
	}

	/** diskCacheFileNameGenerator. */
	public h a(FileNameGenerator generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** tasksProcessingOrder. */
	public h a(com.c.a.b.a.k order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	/** memoryCache. */
	public h a(MemoryCache cache) {
		builder.memoryCache(cache);
		return this;
	}

	public h c() {
		return this;
	}

	public h d() {
		return this;
	}

	public h e() {
		return this;
	}

	public h f() {
		return this;
	}

	/** build. */
	public g g() {
		return new g(builder.build());
	}
}
