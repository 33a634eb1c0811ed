/*
 * Binds talent-recommendation AppsArticles to cells that show name, issue number, title,
 * introduction and photo, with the first row highlighted. Child views are looked up once per
 * inflated cell and kept in a PeopleRecommendViewHolder set as the cell's tag, and reused cells
 * read the holder back.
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
 * 人才推荐列表样式适配器
 */
public final class PeopleRecommendAdapter extends ArticleListAdapter {

	public PeopleRecommendAdapter(final Context context, final List list) {
		super(context, list);
	}

	@Override
	public final View getView(final int position, View contentView, final ViewGroup parent) {
		PeopleRecommendViewHolder holder = null;
		if (contentView == null) {
			holder = new PeopleRecommendViewHolder();
			final LayoutInflater inflater =
					LayoutInflater.from(context);
			contentView =
					inflater.inflate(R.layout.adapter_people_recommend_more_list_cell, null);
			contentView.setTag(holder);

			holder.uNameView = ViewUtils.getInstance().findTextView(contentView, R.id.uNameTextView);
			holder.timesView = ViewUtils.getInstance().findTextView(contentView, R.id.peopleTimesTextView);
			holder.titleView = ViewUtils.getInstance().findTextView(contentView, R.id.peopleTitleTextView);
			holder.introView = ViewUtils.getInstance().findTextView(contentView, R.id.talentsIntroTextView);
			holder.photoView = (AppsCacheImageView) contentView.findViewById(R.id.photoImageView);
		} else {
			holder = (PeopleRecommendViewHolder) contentView.getTag();
		}
		// Each list element must be an AppsArticle, or this cast throws ClassCastException.
		final AppsArticle article = (AppsArticle) list.get(position);
		TextView uNameView = holder.uNameView;
		TextView timesView = holder.timesView;
		TextView titleView = holder.titleView;
		TextView introView = holder.introView;
		AppsCacheImageView photoView = holder.photoView;
		// 设置控件样式
		uNameView.setText(article.getuName());
		timesView.setText("第" + article.getTimes() + "期");
		titleView.setText(article.getTitle());
		introView.setText(article.getTalentsIntro());
		// loadImage is given the talent image URL, the row position and a drawable resource.
		photoView.loadImage(article.getTalentsImg(), position, R.drawable.cmgc_00);
		// Both branches set all three colors because cells are reused. Without the else branch, a
		// view first bound at position 0 would keep its red title and red times background when it
		// shows another row. Row 0 gets red, and every other row gets black text with a light gray
		// times background.
		if (position == 0) {
			titleView.setTextColor(context.getResources().getColor(R.color.color_default_red));
			timesView.setBackgroundColor(context.getResources().getColor(R.color.color_default_red));
			timesView
					.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			titleView.setTextColor(context.getResources().getColor(R.color.black));
			timesView.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
			timesView
					.setTextColor(context.getResources().getColor(R.color.white));
		}

		return (contentView);
	}

}
