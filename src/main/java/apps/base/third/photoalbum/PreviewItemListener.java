/*
 * Opens ShowBigPic for the photo at the tapped position of the bottom strip, sending its file path
 * under "path".
 */
package apps.base.third.photoalbum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final  class PreviewItemListener implements AdapterView.OnItemClickListener
{
	final PhotoActivity activity;
	PreviewItemListener(PhotoActivity photoActivity)
	{
		this.activity = photoActivity; 
	}

	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions come from bottomGrid, whose adapter SelectItemListener sets to bottomAdapter,
		// so they index that adapter rather than photos.
		String picFile = activity.bottomAdapter.getPhoto(position).getPath();
		Intent intent = new Intent(activity,
				ShowBigPic.class);
		intent.putExtra("path", picFile);
		activity.startActivity(intent);
	}

}
