/*
 * Holds references to the views of one article row: left and right container layouts, a content
 * layout, title, icon, time text and a cached picture view.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ArticleViewHolder {
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;

	LinearLayout contentLayout;
	TextView titleView;
	ImageView iconView;
	TextView timeView;
	AppsCacheImageView pictureView;
}
