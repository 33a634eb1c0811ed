package cn.ralderia.shell.cmke.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * School rows mixed with pinyin header rows. Height, colour and indent are set on every call
 * because views are recycled.
 */
public final class PinyinSchoolListAdapter extends ArticleListAdapter
{

  public PinyinSchoolListAdapter(Context context1, List list)
  {
    super(context1, list);
  }

  public final View getView(int i, View view, ViewGroup viewgroup)
  {
    View view1 = view;
    if (view1 == null)
      view1 = LayoutInflater.from(context).inflate(R.layout.adapter_base_school_list_cell, null);
    AppsArticle appsarticle = (AppsArticle)list.get(i);
    TextView textview = (TextView)view1.findViewById(R.id.titleTextView);
    LinearLayout linearlayout = (LinearLayout)view1.findViewById(R.id.lineLayout);
    RelativeLayout relativelayout1 = (RelativeLayout)view1.findViewById(R.id.contentLayout);
    // The casts assume contentLayout sits in a LinearLayout and lineLayout in a RelativeLayout in
    // the inflated cell.
    LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams)relativelayout1.getLayoutParams();
    android.widget.RelativeLayout.LayoutParams layoutparams1 = (android.widget.RelativeLayout.LayoutParams)linearlayout.getLayoutParams();
    boolean flag;
    if (appsarticle.isPinyinCha())
    {
      flag = true;
    } else
    {
      flag = false;
    }
    // Pinyin header rows are shown smaller and indented; an empty header collapses
    if (flag)
    {
      String s1 = appsarticle.getSchoolName();
      textview.setText(s1);
      textview.setTextColor(context.getResources().getColor(R.color.black));
      // A header with no text gets 0 dp height and takes no space. Other headers get 30 dp;
      // ordinary rows get 44 dp.
      if (AppUtils.isNullOrEmpty(s1))
        layoutparams.height = DensityUtils.dpToPx(context, 0.0F);
      else
        layoutparams.height = DensityUtils.dpToPx(context, 30F);
      layoutparams1.leftMargin = DensityUtils.dpToPx(context, 10F);
    } else
    {
      textview.setTextColor(context.getResources().getColor(R.color.darkGray));
      layoutparams.height = DensityUtils.dpToPx(context, 44F);
      // Reset to 0 so a recycled header view does not keep its 10 dp indent.
      layoutparams1.leftMargin = DensityUtils.dpToPx(context, 0.0F);
      String s = appsarticle.getSchoolName();
      textview.setText(s);
    }
    // The edited params are set back so the new height and margin take effect.
    relativelayout1.setLayoutParams(layoutparams);
    linearlayout.setLayoutParams(layoutparams1);
    return view1;
  }
}
