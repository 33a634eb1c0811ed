// Bridge to universal-image-loader 1.9.5 (served): SimpleImageLoadingListener under its shrunk
// name; a(uri, view, bitmap) is onLoadingComplete.
package com.c.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class l extends SimpleImageLoadingListener implements d {

	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}
}
