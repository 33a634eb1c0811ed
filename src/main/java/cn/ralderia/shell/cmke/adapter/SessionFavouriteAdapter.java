/*
 * Lists favourited items as a title plus a colored type label. The trimmed itype code picks the
 * label and its color, and the cell's three views are cached in a SessionFavouriteViewHolder kept
 * as the view's tag.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 话题喜欢列表样式适配器
 */
public final class SessionFavouriteAdapter extends ArticleListAdapter {

	public SessionFavouriteAdapter(final Context context, final List list) {
		super(context, list);
	}

	@Override
	public final View getView(final int position, View contentView, final ViewGroup parent) {
		SessionFavouriteViewHolder holder = null;
		if (contentView == null) {
			holder = new SessionFavouriteViewHolder();
			final LayoutInflater inflater =
					LayoutInflater.from(context);
			contentView =
					inflater.inflate(R.layout.adapter_session_favourite_list_cell, null);
			contentView.setTag(holder);

			holder.rootLayout = (LinearLayout) contentView.findViewById(R.id.rootLayout);
			holder.titleView = (TextView) contentView.findViewById(R.id.titleTextView);
			holder.typeView = (TextView) contentView.findViewById(R.id.typeTextView);
		} else {
			holder = (SessionFavouriteViewHolder) contentView.getTag();
		}
		// Elements must be AppsArticle, and the title is set for every row whatever its type.
		final AppsArticle article = (AppsArticle) list.get(position);
		LinearLayout rootLayout = holder.rootLayout;
		TextView titleView = holder.titleView;
		TextView typeView = holder.typeView;
		// 设置控件样式
		final String title = article.getTitle();
		final String type = article.getItype();
		titleView.setText(title);
		// Code 1 maps to 【项目】 in light blue, 6 to 【话题】 and 4 to 【资讯】 in orange, and 3 to 【人才】 in
		// green. The comparison trims, so " 6 " also matches. Any other code leaves typeView
		// untouched.
		if (AppUtils.isEqualTrimmed(type, "1")) {
			typeView.setText("【项目】");
			typeView.setTextColor(context.getResources().getColor(R.color.color_default_lightblue));
		} else if (AppUtils.isEqualTrimmed(type, "6")) {
			typeView.setText("【话题】");
			typeView.setTextColor(context.getResources().getColor(R.color.color_default_orange));
		} else if (AppUtils.isEqualTrimmed(type, "4")) {
			typeView.setText("【资讯】");
			typeView.setTextColor(context.getResources().getColor(R.color.color_default_orange));
		} else if (AppUtils.isEqualTrimmed(type, "3")) {
			typeView.setText("【人才】");
			typeView.setTextColor(context.getResources().getColor(R.color.color_default_green));
		}

		return (contentView);
	}

}
