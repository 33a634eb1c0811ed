/*
 * Lists device images grouped into albums and lets the user pick from one. It scans the external
 * image store and keeps images whose path contains dcim, pictures, screenshots or tencent (any
 * case). These are grouped by folder id, with one grid cell per folder. A tap opens PhotoActivity
 * with maxCount as the limit; its result is passed straight back to this screen's caller.
 */
package apps.base.third.photoalbum;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.MediaColumns;
import android.widget.AdapterView;
import android.widget.GridView;

import apps.base.third.photoalbum.adapter.AlbumListAdapter;
import apps.base.third.photoalbum.entities.PhotoAlbum;
import apps.base.third.photoalbum.entities.PhotoItem;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends CMRootActivity {

	private GridView albumGrid;

	/**
	 * Column order matters: onCreate reads indices 0, 2, 3, 4 and 5 for name, coordinate, id,
	 * folder id and folder name; only DATA is looked up by name.
	 */
	private final static String[] projection = new String[] {
			Media.DISPLAY_NAME, MediaColumns.DATA, Images.ImageColumns.LONGITUDE,
			Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME };

	/**
	 * PhotoAlbum objects in grid order; AlbumItemListener indexes it by tapped position.
	 */
	List albums;

	/**
	 * Limit forwarded to PhotoActivity; stays 1 without a "limitChooseCount" extra.
	 */
	int maxCount = 1;
	AdapterView.OnItemClickListener itemClickListener = new AlbumItemListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 11111 is the request code AlbumItemListener uses. The "url" extra is passed on unchanged.
		if (resultCode == RESULT_OK && requestCode == 11111) {
			String url = data.getExtras().getString("url");
			Intent intent = getIntent();
			intent.putExtra("url", url);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("limitChooseCount") != null) {
			maxCount = (Integer) getIntent().getExtras().get("limitChooseCount");
		}
		// Must run before any PhotoGridItem is built, since those size their thumbnails from
		// ScreenUtil.screenWidth.
		ScreenUtil.initScreenSize(PhotoAlbumActivity.this);
		setContentView(R.layout.third_photoalbum_activity_photoalbum);
		initBackListener(false);
		setNavigationBarTitle("相册");
		albumGrid = (GridView) findViewById(R.id.album_gridview);
		albums = new ArrayList();

		// With no selection or sort order, every external image row comes back in the provider's
		// default order.
		Cursor cur = Media.query(getContentResolver(),
				Media.EXTERNAL_CONTENT_URI, projection);
		Map photoAlbums = new HashMap();
		PhotoAlbum album;
		while (cur.moveToNext()) {
			/*******
			 * 1.获取图片路径 2.获取图片所在的文件夹id 3.获取文件夹名称
			 *******/
			String path = cur.getString(cur.getColumnIndex(Media.DATA));
			// Rows without a file path are skipped before any other column is read.
			if (path == null) {
				continue;
			}

			String name = cur.getString(0);
			String coord = cur.getString(2);
			String id = cur.getString(3);
			String dir_id = cur.getString(4);
			String dir = cur.getString(5);
			if (path.toLowerCase().contains("dcim")
					|| path.toLowerCase().contains("pictures")
					|| path.toLowerCase().contains("screenshots")
					|| path.toLowerCase().contains("tencent")) {
				// The first matching image of a folder creates its album. The album takes its name
				// from the folder display name and its bitmap id and first PhotoItem from this
				// row, with the count "1".
				if (!photoAlbums.containsKey(dir_id)) {
					album = new PhotoAlbum();
					album.setName(dir);
					album.setBitmap(Integer.parseInt(id));
					album.setCount("1");
					PhotoItem photo = new PhotoItem(Integer.valueOf(id)
							.intValue(), path);
					album.getPhotos().add(photo);
					photoAlbums.put(dir_id, album);
					album.setCoverPath(path);
				} else {
					album = (PhotoAlbum) photoAlbums.get(dir_id);
					album.setCount(String.valueOf(1 + Integer.parseInt(album
							.getCount())));
					album.getPhotos().add(
							new PhotoItem(Integer.valueOf(id).intValue(), path));
					album.setCoverPath(path);
				}
			}
		}
		cur.close();
		// 装换相册，方便整理

		for (Iterator localIterator = photoAlbums.keySet().iterator(); localIterator
				.hasNext();) {
			Object key = localIterator.next();
			albums.add(photoAlbums.get(key));
		}

		albumGrid.setAdapter(new AlbumListAdapter(albums, this));
		albumGrid.setOnItemClickListener(itemClickListener);
	}
}
