/*
 * Caches the seven child views of one project-discussion cell so getView skips findViewById when a
 * cell is reused.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

/**
 * 项目大家谈列表样式ViewHolder
 */
final class ProjectTalkViewHolder {

	TextView timesView;
	TextView titleView;
	TextView browseCountView;
	TextView columnView;
	TextView cityView;
	TextView creatorView;
	AppsCacheImageView photoView;
	
}
