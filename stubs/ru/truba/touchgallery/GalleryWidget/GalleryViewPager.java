// Replacement for the TouchGallery library (not served by any registry): the pager of the
// gallery; its pages (ImageViewTouch) keep drags while zoomed and leave them to the pager at 1x.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GalleryViewPager extends ViewPager {

	public GalleryViewPager(Context context) {
		super(context);
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
