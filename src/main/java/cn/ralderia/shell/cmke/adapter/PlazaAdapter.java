/*
 * Fills plaza cells for three kinds of AppsArticle, chosen by the trimmed dataType: a group with a
 * clamped unread badge, a live-talk entry with a fixed icon and title, or an empty placeholder. It
 * keeps no view holder and looks up every child view again on each call.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 广场首页表样式适配器
 */
public final class PlazaAdapter extends ArticleListAdapter {

	public PlazaAdapter(final Context context, final List list) {
		super(context, list);
	}

	@Override
	public final View getView(final int position, View contentView, final ViewGroup parent) {
		if (contentView == null) {
			final LayoutInflater inflater =
					LayoutInflater.from(context);
			contentView =
					inflater.inflate(R.layout.adapter_plaza_v32_list_cell, null);
		}
		final RelativeLayout emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emptyLayout);
		final RelativeLayout contentLayout = (RelativeLayout) contentView.findViewById(R.id.contentLayout);
		
		final TextView titleView = (TextView) contentView.findViewById(R.id.titleTextView);
		final TextView descView = (TextView) contentView.findViewById(R.id.descTextView);
		final TextView badgeView = (TextView) contentView.findViewById(R.id.badgeTextView);
		final AppsCacheImageView photoView = (AppsCacheImageView) contentView.findViewById(R.id.photoImageView);
		
		final AppsArticle article = (AppsArticle) list.get(position);
		
		final String dataType = article.getDataType();
		final String name = article.getName();
		final String contents = article.getContents();
		final String listCount = article.getListCount();
		final String img = article.getImg();
		final String title = article.getTitle();
		// toInteger is given 0 as its fallback. The visibility resets that follow undo what an
		// Empty cell or a shown badge left on a reused view.
		final int chatCount = AppUtils.toInteger(article.getChatCount(), 0);
		
		// 设置控件样式
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		
		badgeView.setVisibility(View.GONE);
		
		if (AppUtils.isEqualTrimmed(dataType, "Group")) {
			photoView.loadImage(img, R.drawable.cy_00, position, 0.05f);
			// For name "Team" and listCount "12", the title reads Team(12人).
			titleView.setText(name + "(" + listCount + "人)");
			descView.setText(contents);
			// The count is clamped to 0..99. A count of 150 shows 99, -3 becomes 0 and hides the
			// badge, and 5 shows the badge with 5. The text is set even while the badge is hidden.
			int count = chatCount;
			if (count < 0) {
				count = 0;
			} else if (count > 99) {
				count = 99;
			}
			if (count > 0) {
				badgeView.setVisibility(View.VISIBLE);
			} else {
				badgeView.setVisibility(View.GONE);
			}
			badgeView.setText(count + "");
		} else if (AppUtils.isEqualTrimmed(dataType, "Class")) { // 直播讲谈
			final ImageCache imageCache = ImageCache.getInstance();
			// Live-talk rows ignore the article image and show a drawable loaded through
			// ImageCache.
			photoView.setDrawable(imageCache.loadDrawable(context, R.drawable.cy_04));
			titleView.setText("直播讲谈");
			descView.setText(title);
		} else if (AppUtils.isEqualTrimmed(dataType, "Empty")) {
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}

		return (contentView);
	}

}
