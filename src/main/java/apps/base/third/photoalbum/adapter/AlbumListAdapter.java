/*
 * Feeds a list of PhotoAlbum entries into a list view, one row per album showing its cover image
 * and a "name ( count )" title. Rows are inflated once and then recycled through a ViewHolder
 * stored as the row's tag. The cover is loaded asynchronously from a local file through the shared
 * ImageConfig loader, with a SelectedImageListener as the loading callback.
 */
package apps.base.third.photoalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.base.third.photoalbum.ImageConfig;
import apps.base.third.photoalbum.SelectedImageListener;
import apps.base.third.photoalbum.entities.PhotoAlbum;

import cn.ralderia.shell.cmke.R;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter {
	/**
	 * Reassigned on every getView call to the holder of the row being bound; it carries nothing
	 * from one call to the next.
	 */
	private ViewHolder holder;
	private List albums;
	private Context context;
	private ImageLoadingListener displayOptions = new SelectedImageListener();
	
	public AlbumListAdapter(List albums, Context context) {
		this.albums = albums;
		this.context = context;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the root's XML layout params are not applied; the cast
			// requires the layout root to be a LinearLayout.
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.third_photoalbum_photoalbum_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.photoalbum_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.photoalbum_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PhotoAlbum album = (PhotoAlbum) albums.get(position);
		
		// Now we can fill the image
		ImageConfig.imageLoader.displayImage("file://"+album.getCoverPath(), holder.image, ImageConfig.displayOptions,
				displayOptions);
		
		// Produces a label such as "Camera ( 12 )"; count is a String, so it is shown exactly as
		// stored.
		holder.title.setText(((PhotoAlbum) albums.get(position)).getName() + " ( " + ((PhotoAlbum) albums.get(position)).getCount() + " )");

		return convertView;
	}

}
