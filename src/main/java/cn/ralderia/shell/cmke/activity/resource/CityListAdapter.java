/*
 * Renders each city row with its area name and shows a tick on the row whose area matches the city
 * stored in preferences. When no city is stored, the row labelled 全部 is treated as the selected
 * one.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class CityListAdapter extends cn.ralderia.shell.cmke.adapter.ArticleListAdapter {

	public CityListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		View itemView = view;
		// A new row is inflated only when the list has no recycled view to reuse.
		if (itemView == null) {
			itemView = LayoutInflater.from(context).inflate(
					R.layout.adapter_city_list_cell, null);
		}
		AppsArticle detail = (AppsArticle) list.get(position);
		itemView.setTag(detail);
		TextView textView = (TextView) itemView
				.findViewById(R.id.city_text_view);
		ImageView imageView = (ImageView) itemView
				.findViewById(R.id.tickImageView);
		textView.setText(detail.getArea());
		// The stored city is read again on every bind, so a changed choice shows once the adapter
		// is notified.
		String selectedCity = (String) PrefsUtil.getPref(context, "CM_FILTER_RESOURCE_SHALONG_CITY",
				"", 5);
		// The tick is hidden first because a recycled row may still show the tick from the
		// position it held before.
		imageView.setVisibility(View.GONE);
		selectedCity = AppUtils.isEqualTrimmed(selectedCity, "") ? "全部"
				: selectedCity;
		// Example: if the stored value is empty, it becomes 全部, so only the row whose area is 全部
		// gets the tick.
		if (AppUtils.isEqualTrimmed(selectedCity,
				detail.getArea())) {
			imageView.setVisibility(View.VISIBLE);
		}
		
		return itemView;
	}
}
