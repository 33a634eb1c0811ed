/*
 * Binds photos to grid cells built from PhotoGridItem views. Photos come from an explicit list
 * when one is given and from the album's own list when it is null. getCount, getPhoto and getView
 * all make that same choice, so a position always indexes the same source. Each bound cell gets
 * its image loaded asynchronously from a local file, its selectable state from the adapter-wide
 * select mode and its checked state from the PhotoItem's selected flag.
 */
package apps.base.third.photoalbum.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import apps.base.third.photoalbum.ImageConfig;
import apps.base.third.photoalbum.PhotoGridItem;
import apps.base.third.photoalbum.SelectedImageListener;
import apps.base.third.photoalbum.entities.PhotoAlbum;
import apps.base.third.photoalbum.entities.PhotoItem;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * Adapter that fills the photo grid
 */
public final class PhotoGridAdapter extends BaseAdapter {

	private Context context;
	private PhotoAlbum album;
	/**
	 * Optional subset shown instead of album.getPhotos(); null means the whole album.
	 */
	private ArrayList<PhotoItem> photos;
	private ImageLoadingListener displayOptions = new SelectedImageListener();
	/**
	 * Applied to each cell as it is bound, so a change shows only on cells that getView binds
	 * afterwards.
	 */
	private boolean selectMode = false;
	
	
	public PhotoGridAdapter(Context context, PhotoAlbum album, ArrayList<PhotoItem> photos) {
    	super();
		this.context = context;
		this.album = album;
		this.photos = photos;
	}

	public PhotoItem getPhoto(int position) {
		if( null == photos) {
			return album.getPhotos().get(position);
		} else {
			return photos.get(position);
		}
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	@Override
	public int getCount() {
		return photos == null ? album.getPhotos().size() : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @return A new PhotoGridItem if converView is null
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoGridItem photoItem;

		if (convertView == null) {
			photoItem = new PhotoGridItem(context);
			// MATCH_PARENT in both directions lets the grid decide the cell size; recycled cells
			// keep the params set here.
			photoItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		}else{
			photoItem = (PhotoGridItem) convertView;
		}
		
		photoItem.setSelectable(selectMode);
		// Both branches do the same work on different sources; the checked state is set on every
		// bind so a recycled cell never keeps the previous photo's check mark.
		if(null == photos) {
			// Now we can fill the image
			ImageConfig.imageLoader.displayImage("file://"+album.getPhotos().get(position).getPath(), photoItem.getImageView(), ImageConfig.displayOptions,
					displayOptions);
			photoItem.setChecked(album.getPhotos().get(position).isSelected());
		} else {
			// Now we can fill the image
			ImageConfig.imageLoader.displayImage("file://"+photos.get(position).getPath(), photoItem.getImageView(), ImageConfig.displayOptions,
					displayOptions);
			photoItem.setChecked(photos.get(position).isSelected());
		}

		return photoItem;
	}

}
