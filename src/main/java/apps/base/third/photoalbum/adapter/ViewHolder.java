/*
 * Holds the cover image and title views of one album row so recycled rows skip view lookups.
 */
package apps.base.third.photoalbum.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView image;
	TextView title;
}
