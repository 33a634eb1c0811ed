/*
 * Holds one resource row's child views. ResourceListAdapter fills it once when the cell is
 * inflated and reads it back from the view's tag when the row is reused.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 资源列表页面item的ViewHolder
 * 优化ListView（使用ViewHolder设计模式）
 */
final class ResourceListViewHolder {
	RelativeLayout rootLayout;
	RelativeLayout footerLayout;
	RelativeLayout headerLayout;
	TextView creatorText;
	TextView areaText;
	TextView descText;
	TextView tipsText1;
	TextView tipsText2;
	TextView valueText1;
	TextView valueText2;
	TextView headerHintText;
	TextView footerHintText;
	ProgressBar headerProgressBar;
	ImageView headerArrow;
	ImageView sexImage;
}
