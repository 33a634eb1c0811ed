/*
 * Caches the issue-number and title views of one inflated cell.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.TextView;

/**
 * 更多列表样式ViewHolder
 */
final class MoreListViewHolder {

	TextView timesView;
	TextView titleView;
	
}
