/*
 * Adapter that renders each AppsArticle in the list as one city cell showing its name. It inflates
 * a new cell only when there is no recycled view to reuse.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class CityListAdapter extends ArticleListAdapter {

	public CityListAdapter(Context context, List articles) {
		super(context, articles);
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		View convertView = view;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_base_city_list_cell, null);
		}
		// list and context come from ArticleListAdapter. A recycled cell's title is always
		// overwritten, so no stale text remains.
		AppsArticle article = (AppsArticle)list.get(position);
		TextView titleView = (TextView) convertView.findViewById(R.id.titleTextView);
		titleView.setText(article.getName());
		return convertView;
	}

}
