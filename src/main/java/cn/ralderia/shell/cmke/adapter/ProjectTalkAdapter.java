/*
 * Binds project-discussion AppsArticles to cells with issue number, title, view count, column,
 * area, originator and cover image, and highlights the first row. Seven child views are found once
 * per inflated cell and cached in a ProjectTalkViewHolder kept as the cell's tag, so reused cells
 * skip the lookups.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 项目大家谈列表样式适配器
 */
public final class ProjectTalkAdapter extends ArticleListAdapter {

	public ProjectTalkAdapter(final Context context, final List list) {
		super(context, list);
	}

	@Override
	public final View getView(final int position, View contentView, final ViewGroup parent) {
		ProjectTalkViewHolder holder = null;
		if (contentView == null) {
			holder = new ProjectTalkViewHolder();
			final LayoutInflater inflater =
					LayoutInflater.from(context);
			contentView =
					inflater.inflate(R.layout.adapter_project_talk_more_list_cell, null);
			contentView.setTag(holder);

			holder.timesView = ViewUtils.getInstance().findTextView(contentView, R.id.timesTextView);
			holder.titleView = ViewUtils.getInstance().findTextView(contentView, R.id.titleTextView);
			holder.browseCountView = ViewUtils.getInstance().findTextView(contentView, R.id.browseCountTextView);
			holder.columnView = ViewUtils.getInstance().findTextView(contentView, R.id.columnTextView);
			holder.cityView = ViewUtils.getInstance().findTextView(contentView, R.id.cityTextView);
			holder.creatorView = ViewUtils.getInstance().findTextView(contentView, R.id.creatorTextView);
			holder.photoView = (AppsCacheImageView) contentView.findViewById(R.id.photoImageView);
		} else {
			holder = (ProjectTalkViewHolder) contentView.getTag();
		}
		// All fields are read as strings. In the concatenated labels below, a null field shows as
		// the text null.
		final AppsArticle article = (AppsArticle) list.get(position);
		final String times = article.getTimes();
		final String title = article.getTitle();
		final String memberArea = article.getMemberArea();
		final String originator = article.getOriginator();
		final String columnName = article.getColumnName();
		final String browseCount = article.getBrowseCount();
		final String coverImg = article.getCoverImg();
		TextView timesView = holder.timesView;
		TextView titleView = holder.titleView;
		TextView columnView = holder.columnView;
		TextView cityView = holder.cityView;
		TextView creatorView = holder.creatorView;
		TextView browseCountView = holder.browseCountView;
		AppsCacheImageView photoView = holder.photoView;
		// 设置控件样式
		timesView.setText("第" + times + "期");
		titleView.setText(title);
		// A browseCount of "37" shows 37人看过, and times "5" above gives 第5期.
		browseCountView.setText(browseCount + "人看过");
		cityView.setText(memberArea);
		columnView.setText(columnName);
		creatorView.setText(originator);
		// The cover image URL goes to AppsCacheImageView together with the row position and a
		// drawable resource.
		photoView.loadImage(coverImg, position, R.drawable.cmgc_10);
		// Row 0 gets an orange issue number, a red title and a red view-count background. Other
		// rows get dark gray text and a light gray count. Both branches set the same properties,
		// so a reused cell never keeps row 0's highlight.
		if (position == 0) {
			timesView
					.setTextColor(context.getResources().getColor(R.color.color_default_orange));
			titleView.setTextColor(context.getResources().getColor(R.color.color_default_red));
			browseCountView.setBackgroundColor(context.getResources().getColor(R.color.color_default_red));
			browseCountView
					.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			timesView.setTextColor(context.getResources().getColor(R.color.darkGray));
			titleView.setTextColor(context.getResources().getColor(R.color.darkGray));
			browseCountView.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
			browseCountView
					.setTextColor(context.getResources().getColor(R.color.white));
		}

		return (contentView);
	}

}
