/*
 * Package-visible fields with no behavior, grouping the widgets of one article cell: a layout, an
 * icon, several text views, a sex icon, a cached photo and a share button.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ArticleCellHolder {
	LinearLayout lineLayout;
	ImageView iconImageView;
	TextView descTextView;
	TextView replyTextView;
	TextView addressTextView;
	TextView nameTextView;
	TextView phoneTextView;
	TextView timeTextView;
	TextView cityTextView;
	ImageView sexImageView;
	AppsCacheImageView photoImageView;
	Button shareButton;
}
