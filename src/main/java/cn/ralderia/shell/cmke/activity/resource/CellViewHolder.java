/*
 * Keeps one list row's views together: gap and root layouts, cached photo, icon, title and status
 * text, and an action button.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class CellViewHolder {
	RelativeLayout gapLayout, rootLayout;
	AppsCacheImageView photoImageView;
	ImageView iconImageView;
	TextView titleTextView, statusTextView;
	Button actionButton;
}
