/*
 * Caches the layouts, text views and share button of one topic-detail cell.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 话题简述列表样式ViewHolder
 */
final class ResourceDetailViewHolder {

	LinearLayout lineLayout;
	LinearLayout moreLayout;
	
	TextView descView;
	TextView replyView;
	TextView timeView;
	Button shareButton;
	
}
