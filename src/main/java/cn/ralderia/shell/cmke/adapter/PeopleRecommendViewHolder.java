/*
 * Caches the name, issue, title, introduction and photo views of one talent cell.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

/**
 * 人才推荐列表样式ViewHolder
 */
final class PeopleRecommendViewHolder {

	TextView uNameView;
	TextView timesView;
	TextView titleView;
	TextView introView;
	AppsCacheImageView photoView;
	
}
