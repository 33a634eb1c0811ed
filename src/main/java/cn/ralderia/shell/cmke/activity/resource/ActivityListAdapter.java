/*
 * Binds each row of the activity list from the inherited article list and reuses recycled rows
 * through a ListCellHolder kept as the view tag. Each bind fills in the title, city and hold time,
 * and colors the status label and title by the status code. It also requests the member photo,
 * shows the top gap only on the first row, and attaches a CellClickListener that carries that
 * row's article.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ActivityListAdapter extends ArticleListAdapter {

	// 活动列表Adapter,继承于文章Adapter
	public ActivityListAdapter(Context context, List articles) {
		super(context, articles);
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		ListCellHolder holder = null;

		// A null convertView means no recycled row is available, so one is inflated and its views
		// are looked up once and kept in the holder tag; later binds then skip findViewById.
		if (convertView == null) {

			holder = new ListCellHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_activity_list_cell, null);
			convertView.setTag(holder);

			holder.gapLayout = (RelativeLayout) convertView.findViewById(R.id.gapLayout);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootLayout);
			holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
			holder.cityTextView = (TextView) convertView.findViewById(R.id.cityTextView);
			holder.timeTextView = (TextView) convertView.findViewById(R.id.timeTextView);
			holder.statusTextView = (TextView) convertView.findViewById(R.id.statusTextView);
			holder.photoImageView = (AppsCacheImageView) convertView.findViewById(R.id.photoImageView);
		} else {
			holder = (ListCellHolder) convertView.getTag();
		}

		// Every row view is reset from the article on each bind, because a recycled row still
		// shows the previous article's values.
		final AppsArticle article = (AppsArticle) list.get(position);
		final RelativeLayout gapLayout = holder.gapLayout;
		final RelativeLayout rootLayout = holder.rootLayout;
		final TextView titleTextView = holder.titleTextView;
		final TextView cityTextView = holder.cityTextView;
		final TextView timeTextView = holder.timeTextView;
		final TextView statusTextView = holder.statusTextView;
		final AppsCacheImageView photoImageView = holder.photoImageView;

		final String title = article.getcTitle();
		final String city = article.getcCity();
		final String time = article.getHoldTime();
		final String memberId = article.getMemberId();
		final String memberImg = article.getMemberImg();
		final String status = article.getStatus();

		titleTextView.setText(AppUtils.nullToEmpty(title));
		cityTextView.setText(AppUtils.nullToEmpty(city));
		timeTextView.setText(AppUtils.nullToEmpty(time));

		// Only status 1 marks an open activity, with a red label and a red title. For example "1"
		// comes here, while "2", or any value that toInteger turns into its 0 fallback, gets the
		// gray label and black title.
		if (AppUtils.toInteger(status, 0).intValue() == 1) {
			statusTextView.setText("报名中");
			statusTextView.setBackgroundColor(context.getResources().getColor(R.color.color_default_red));
			titleTextView.setTextColor(context.getResources().getColor(R.color.color_default_red));
		} else {
			AppUtils.toInteger(status, 0).intValue();
			statusTextView.setText("已结束");
			statusTextView.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
			titleTextView.setTextColor(context.getResources().getColor(R.color.black));
		}
		photoImageView.loadImage(memberImg, R.drawable.photo_default, position, 0.05F, memberId);

		// 判断是否是第一条内容,第一条内容指定的间隔
		if (position == 0) {
			gapLayout.setVisibility(View.VISIBLE);
		} else {
			// Resetting to GONE is needed because a row first bound at position 0 can be recycled
			// for a later position and would otherwise keep the gap.
			gapLayout.setVisibility(View.GONE);
		}

		// 绑定触发事件
		rootLayout.setOnClickListener(new CellClickListener(this, article));
		return convertView;
	}
}
