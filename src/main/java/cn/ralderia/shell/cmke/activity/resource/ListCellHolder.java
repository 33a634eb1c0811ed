/*
 * Caches the row views that ActivityListAdapter looks up once per inflated row and keeps as the
 * row's tag.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ListCellHolder {
	RelativeLayout gapLayout, rootLayout;
	TextView titleTextView, cityTextView, statusTextView, timeTextView;
	AppsCacheImageView photoImageView;
}
