package apps.base.third.photoalbum;

import android.content.Intent;
import android.view.View;

/**
 * Opens the album list for one photo; the pick comes back to PhotoTestActivity under its request
 * code 100.
 */
final class GoButtonListener implements View.OnClickListener {
	final PhotoTestActivity activity;

	GoButtonListener(PhotoTestActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, PhotoAlbumActivity.class);
		intent.putExtra("limitChooseCount", 1);
		activity.startActivityForResult(intent, 100);
	}
}
