/*
 * Renders each article as a row showing its column name, with a tick on the row whose column name
 * matches the filter stored under the preference key CM_FILTER_RESOURCE_ZHIXUN. Rows are recycled
 * through convertView, and each article is stored as its row's tag.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class FilterNewsAdapter extends ArticleListAdapter {

	public FilterNewsAdapter(Context context, List articles) {
		super(context, articles);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated; recycled rows keep their layout and get fresh text and tick
		// state below.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_filter_news_list_cell, null);
		}
		
		AppsArticle article = (AppsArticle)this.list.get(position);	
		convertView.setTag(article);
		
		TextView cityTextView = (TextView) convertView.findViewById(R.id.city_text_view);
		ImageView tickImageView = (ImageView) convertView.findViewById(R.id.tickImageView);
		
		cityTextView.setText(article.getColumnName());
		
		// The stored filter is read again for every row, so a change to the preference shows on
		// the next redraw without rebuilding the adapter.
		String sIndex = (String) PrefsUtil.getPref(context, 
				"CM_FILTER_RESOURCE_ZHIXUN", "", 5);
		
		// The tick is hidden before the match check so that a recycled row does not keep a tick
		// from the article it showed before.
		tickImageView.setVisibility(View.GONE);
		// an empty stored filter stands for "全部"
		if(AppUtils.isEqualTrimmed(AppUtils.isEqualTrimmed(sIndex, "") ? "全部" : sIndex, article.getColumnName())){
			tickImageView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
