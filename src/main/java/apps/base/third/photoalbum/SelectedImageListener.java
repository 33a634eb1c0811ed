/*
 * An image-loading listener that calls FadeInBitmapDisplayer.animate with a duration of 0 ms the
 * first time a URI completes, and does nothing on later loads of that URI. The URIs already seen
 * are held in a static synchronized list shared by every instance. Nothing in this class removes
 * entries from it.
 */
package apps.base.third.photoalbum;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class SelectedImageListener extends SimpleImageLoadingListener
{
	static final List loadedUris = Collections.synchronizedList(new LinkedList());

	@Override
	public final void onLoadingComplete(String uri, View view, Bitmap loadedImage)
	{
		// A failed or empty load leaves the URI unrecorded, so its next successful load counts as
		// the first.
		if (loadedImage != null)
		{
			ImageView imageView = (ImageView)view;

			boolean firstDisplay = !loadedUris.contains(uri);

			if (firstDisplay)
			{
				FadeInBitmapDisplayer.animate(imageView, 0);
				loadedUris.add(uri);
			}
		}
	}
}
