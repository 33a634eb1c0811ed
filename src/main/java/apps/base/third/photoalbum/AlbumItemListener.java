/*
 * Responds to a tap on an album cell by starting PhotoActivity for the album at that position. It
 * passes the album and the selection limit, and waits for the result under request code 11111.
 */
package apps.base.third.photoalbum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class AlbumItemListener implements AdapterView.OnItemClickListener {
	final PhotoAlbumActivity activity;

	AlbumItemListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, PhotoActivity.class);
		// The "aibum" key must match the one PhotoActivity reads.
		intent.putExtra("aibum", (Serializable) activity.albums.get(position));
		intent.putExtra("limitChooseCount", activity.maxCount);
		activity.startActivityForResult(intent, 11111);
	}
}
