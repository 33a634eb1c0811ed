/*
 * Builds province list rows from AppsArticle items. Each row shows its name; a row typed "default"
 * also shows a visible tip and its member area text.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ProvinceListAdapter extends ArticleListAdapter
{

  public ProvinceListAdapter(Context context1, List list)
  {
    super(context1, list);
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    View view1 = view;
    if (view1 == null)
      view1 = LayoutInflater.from(context).inflate(R.layout.adapter_base_province_list_cell, null);
    AppsArticle article = (AppsArticle)list.get(position);
    TextView titleTextView = (TextView)view1.findViewById(R.id.titleTextView);
    TextView tipTextView = (TextView)view1.findViewById(R.id.tipTextView);
    TextView defaultTextView = (TextView)view1.findViewById(R.id.defaultTextView);
    String name = article.getName();
    String type = article.getType();
    String memberArea = article.getMemberArea();
    titleTextView.setText(name);
    // Cleared first because a recycled view may still hold a "default" row'name text.
    defaultTextView.setText("");
    // The type is compared after trimming, matching the check ProvinceItemClickListener uses to
    // return a default row's member area.
    if (AppUtils.isEqualTrimmed(type, "default"))
    {
      // Non-default rows give no space to the tip.
      tipTextView.setVisibility(View.VISIBLE);
      defaultTextView.setText(memberArea);
    } else
    {
      tipTextView.setVisibility(View.GONE);
    }
    return view1;
  }
}
