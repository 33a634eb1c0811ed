/*
 * Caches the root layout, title and type views of one favourite cell.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 话题喜欢列表样式ViewHolder
 */
final class SessionFavouriteViewHolder {

	LinearLayout rootLayout;
	TextView titleView;
	TextView typeView;
	
}
