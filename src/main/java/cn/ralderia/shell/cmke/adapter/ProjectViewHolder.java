/*
 * Holds the child views of one browse-project row; BrowseProjectListAdapter keeps it as the row's
 * tag.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ProjectViewHolder {
	
	LinearLayout rootLayout;
	
	TextView titleTextView;
	TextView columnTextView;
	TextView progressTextView;
	TextView timeTextView;
	
	AppsCacheImageView logoImageView;
	
}
