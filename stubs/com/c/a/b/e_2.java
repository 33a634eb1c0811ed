// Bridge to universal-image-loader 1.9.5 (served): DisplayImageOptions.Builder under its shrunk
// name.
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** resetViewBeforeLoading. */
	public e_2 a() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	/** cacheInMemory. */
	public e_2 b() {
		builder.cacheInMemory(true);
		return this;
	}

	/** cacheOnDisk. */
	public e_2 c() {
		builder.cacheOnDisk(true);
		return this;
	}

	/** displayer. */
	public e_2 a(BitmapDisplayer displayer) {
		builder.displayer(displayer);
		return this;
	}

	/** considerExifParams: photos from the camera keep their orientation. */
	public e_2 d() {
		builder.considerExifParams(true);
		return this;
	}

	/** bitmapConfig RGB_565: half the memory for the photo grid. */
	public e_2 e() {
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		return this;
	}

	/** imageScaleType. */
	public e_2 a(com.c.a.b.a.e scaleType) {
		builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
		return this;
	}

	/** build. */
	public d_2 f() {
		return new d_2(builder.build());
	}
}
