// Replacement for the TouchGallery library (not served by any registry): a pager adapter with one
// zoomable page per image URL. The images load through the app's own ImageLoader, which keeps
// them in its image cache (where saving a photo reads them); the current page and single taps go
// to the listeners.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.util.ImageLoadListener;
import cn.ralderia.shell.cmke.util.ImageLoader;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;

public class UrlPagerAdapter extends PagerAdapter {

	private final Context context;
	private final List urls;
	private final List<ImageViewTouch> pages = new ArrayList<ImageViewTouch>();
	private String memberId;
	private OnItemChangeListener pageListener;
	private OnSingleTapListener tapListener;
	private int currentPosition = -1;
	private final ImageLoader loader = new ImageLoader();

	public UrlPagerAdapter(Context context, List urls) {
		this.context = context;
		this.urls = urls;
	}

	/** The member whose photos these are. */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOnItemChangeListener(OnItemChangeListener listener) {
		pageListener = listener;
	}

	public void setOnSingleTapListener(OnSingleTapListener listener) {
		tapListener = listener;
	}

	/** Releases the pages' bitmaps; call when the gallery closes. */
	public void releaseImages() {
		for (ImageViewTouch page : pages) {
			page.setImageDrawable(null);
		}
		pages.clear();
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ImageViewTouch page = new ImageViewTouch(context);
		page.setSingleTapListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tapListener != null) {
					tapListener.onSingleTap();
				}
			}
		});
		container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pages.add(page);
		loader.loadImageAsync(context, (String) urls.get(position), new ImageLoadListener() {
			@Override
			public void imageLoaded(Object bitmap, String url) {
				if (bitmap != null) {
					page.showBitmap((android.graphics.Bitmap) bitmap, 0, true);
				}
			}
		});
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ImageViewTouch page = (ImageViewTouch) object;
		container.removeView(page);
		page.setImageDrawable(null);
		pages.remove(page);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		if (position != currentPosition) {
			currentPosition = position;
			if (pageListener != null) {
				pageListener.onItemChange(position);
			}
		}
	}
}
