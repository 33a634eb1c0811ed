/*
 * Caches the child views of one chat list row. ChatHistoryAdapter.getView fills it once when the
 * cell is inflated and reads it back from the view's tag when the row is reused.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

/**
 * 首页中聊天列表的item的viewHolder
 * 优化ListView（使用ViewHolder设计模式）
 */
final class ChatHistoryViewHolder {
	RelativeLayout rootLayout;
	RelativeLayout visitLayout;
	RelativeLayout friendLayout;
	RelativeLayout groupLayout;
	RelativeLayout gapLayout1;
	RelativeLayout gapLayout2;
	LinearLayout topContainerLayout;
	/**
	 * The pull header and its three child views are used only for position 0 while the adapter is
	 * refreshing.
	 */
	RelativeLayout pullHeaderLayout;
	TextView nameText;
	TextView timeText;
	TextView descText;
	TextView badgeText;
	TextView visitBadgeText;
	TextView groupBadgeText;
	ImageView photoImage;
	AppsCacheImageView photoView;
	TextView pullHintText;
	ProgressBar pullProgressBar;
	ImageView pullArrow;
}
