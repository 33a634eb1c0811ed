/*
 * Adapter for the province rows used to pick a school. Every row shows its name. A row of type
 * "default" also shows the tip view and its school name, and other rows hide the tip.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 按省份选择学校列表的适配器
 */
public final class SchoolListAdapter extends ArticleListAdapter {

	/**
	 * 构造函数
	 * @param context
	 * @param articles
	 */
	public SchoolListAdapter(Context context, List articles) {
		super(context, articles);
	}

	/**
	 * 返回view
	 */
	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		View convertView = view;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_base_province_4_school_list_cell, null);
		}
		AppsArticle article = (AppsArticle)list.get(position);
		TextView titleView = (TextView) convertView.findViewById(R.id.titleTextView);
		TextView tipView = (TextView) convertView.findViewById(R.id.tipTextView);
		TextView defaultView = (TextView) convertView.findViewById(R.id.defaultTextView);
		String mainName = article.getName();
		String mainType = article.getType();
		String schoolName = article.getSchoolName();
		titleView.setText(mainName);
		// Cleared first because a recycled cell may come from a "default" row and would otherwise
		// keep that row's school name.
		defaultView.setText("");
		if (AppUtils.isEqualTrimmed(mainType, "default")) {
			tipView.setVisibility(View.VISIBLE);
			defaultView.setText(schoolName);
		} else {
			// Hiding the tip here also resets cells recycled from "default" rows.
			tipView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
