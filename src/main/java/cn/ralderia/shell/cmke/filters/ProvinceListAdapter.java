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

/**
 * Province rows. Rows typed "default" show a tip and their member area beside the name.
 */
public final class ProvinceListAdapter extends ArticleListAdapter
{

  public ProvinceListAdapter(Context context1, List list)
  {
    super(context1, list);
  }

  public final View getView(int i, View view, ViewGroup viewgroup)
  {
    View view1 = view;
    if (view1 == null)
      view1 = LayoutInflater.from(context).inflate(R.layout.adapter_base_province_list_cell, null);
    AppsArticle appsarticle = (AppsArticle)list.get(i);
    TextView textview = (TextView)view1.findViewById(R.id.titleTextView);
    TextView textview1 = (TextView)view1.findViewById(R.id.tipTextView);
    TextView textview2 = (TextView)view1.findViewById(R.id.defaultTextView);
    String s = appsarticle.getName();
    String s1 = appsarticle.getType();
    String s2 = appsarticle.getMemberArea();
    textview.setText(s);
    // Cleared first because a recycled view may still hold a "default" row's text.
    textview2.setText("");
    if (AppUtils.isEqualTrimmed(s1, "default"))
    {
      // Non-default rows give no space to the tip.
      textview1.setVisibility(View.VISIBLE);
      textview2.setText(s2);
    } else
    {
      textview1.setVisibility(View.GONE);
    }
    return view1;
  }
}
