/*
 * Binds each AppsArticle of the inherited list to a cell showing its issue number and title. A
 * cell is inflated once, its two TextViews are cached in a MoreListViewHolder stored as the view's
 * tag, and reused cells take the holder back from that tag instead of searching the layout again.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 更多列表样式适配器
 */
public final class MoreListAdapter extends ArticleListAdapter {

	/**
	 * These hold only the views of the row bound last, because getView overwrites them on every
	 * call.
	 */
	private TextView timesView;
	private TextView titleView;

	public MoreListAdapter(final Context context, final List list) {
		super(context, list);
	}

	@Override
	public final View getView(final int position, View contentView, final ViewGroup parent) {
		MoreListViewHolder holder = null;
		if (contentView == null) {
			holder = new MoreListViewHolder();
			final LayoutInflater inflater =
					LayoutInflater.from(context);
			contentView =
					inflater.inflate(R.layout.adapter_more_list_cell, null);
			contentView.setTag(holder);

			holder.timesView = ViewUtils.getInstance().findTextView(contentView, R.id.timesTextView);
			holder.titleView = ViewUtils.getInstance().findTextView(contentView, R.id.titleTextView);
		} else {
			holder = (MoreListViewHolder) contentView.getTag();
		}
		final AppsArticle article = (AppsArticle) list.get(position);
		// Times "12" is shown as 第12期. A null value becomes 第null期 through string concatenation.
		final String times = article.getTimes();
		final String title = article.getTitle();
		timesView = holder.timesView;
		titleView = holder.titleView;
		// 设置控件样式
		timesView.setText("第" + times + "期");
		titleView.setText(title);

		return (contentView);
	}

}
