/*
 * List adapter for the city picker. Each row shows an article's area, plus a tick on the row that
 * matches the saved "UserLocationCity" preference; the list and context come from
 * ArticleListAdapter.
 */
package cn.ralderia.shell.cmke.activity;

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

public final class CityListAdapter extends ArticleListAdapter {

   public CityListAdapter(Context context, List list) {
      super(context, list);
   }
   
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // A row is inflated only when the list has no convertView to reuse.
      if (convertView == null) {
         view = LayoutInflater.from(this.context).inflate(R.layout.adapter_city_list_cell, null);
      }
      
      AppsArticle article = (AppsArticle) this.list.get(position);
      view.setTag(article);
      
      TextView cityText = (TextView) view.findViewById(R.id.city_text_view);
      ImageView tickImage = (ImageView) view.findViewById(R.id.tickImageView);
      
      cityText.setText(article.getArea());
      // The preference is read again for every row. An empty saved value means no city was chosen
      // and is treated as the "全部" entry, so that row gets the tick.
      String city = (String) PrefsUtil.getPref(this.context, "UserLocationCity", "", 5);
      if (AppUtils.isEqualTrimmed(city, "")) {
         city = "全部";
      }
      
      // The tick is hidden first because a reused row may still show it from an earlier position.
      tickImage.setVisibility(View.GONE);
      if (AppUtils.isEqualTrimmed(city, article.getArea())) {
         tickImage.setVisibility(View.VISIBLE);
      }
      return view;
   }
}
