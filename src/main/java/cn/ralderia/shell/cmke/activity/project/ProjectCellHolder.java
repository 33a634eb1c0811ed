/*
 * Caches the views of one inflated project list cell, so ProjectListAdapter can rebind a recycled
 * row through the view tag without repeating findViewById.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class ProjectCellHolder {
	
	RelativeLayout rootLayout;
	/**
	 * Header layout shown instead of rootLayout for position 0 while the adapter's nice layout is
	 * enabled.
	 */
	RelativeLayout niceLayout;
    AppsCacheImageView logoImageView;//项目Logo
	TextView titleTextView;//项目名称
	TextView featureTextView;//项目特点
	TextView columnNameTextView;//类别名称
	TextView progressTextView;//项目进展
	TextView areaTextView;//成员地域
	TextView isvotedCountTextView;//点赞数量
	TextView manifestoTextView;//项目宣言
}
