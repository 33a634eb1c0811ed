/*
 * Builds list rows for AppsArticle items, where some items are pinyin header rows and the rest are
 * school rows. Each call reuses or inflates a row. It then sets the title text, color, row height
 * and divider indent by row kind and writes the changed layout params back.
 */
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

public final class PinyinSchoolListAdapter extends ArticleListAdapter
{

  public PinyinSchoolListAdapter(Context context1, List list)
  {
    super(context1, list);
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    View view1 = view;
    // A recycled row keeps whatever its last item set, so both branches below set color, height
    // and margin again rather than relying on earlier values.
    if (view1 == null)
      view1 = LayoutInflater.from(context).inflate(R.layout.adapter_base_school_list_cell, null);
    AppsArticle article = (AppsArticle)list.get(position);
    TextView titleTextView = (TextView)view1.findViewById(R.id.titleTextView);
    LinearLayout lineLayout = (LinearLayout)view1.findViewById(R.id.lineLayout);
    RelativeLayout contentLayout = (RelativeLayout)view1.findViewById(R.id.contentLayout);
    // Both casts require the layout to place contentLayout inside a LinearLayout and lineLayout
    // inside a RelativeLayout, or they throw ClassCastException.
    LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)contentLayout.getLayoutParams();
    android.widget.RelativeLayout.LayoutParams lineParams = (android.widget.RelativeLayout.LayoutParams)lineLayout.getLayoutParams();
    boolean isHeader;
    if (article.isPinyinCha())
    {
      isHeader = true;
    } else
    {
      isHeader = false;
    }
    // Pinyin header rows are shown smaller and indented; an empty header collapses
    if (isHeader)
    {
      String schoolName = article.getSchoolName();
      titleTextView.setText(schoolName);
      titleTextView.setTextColor(context.getResources().getColor(R.color.black));
      if (AppUtils.isNullOrEmpty(schoolName))
        contentParams.height = DensityUtils.dpToPx(context, 0.0F);
      else
        contentParams.height = DensityUtils.dpToPx(context, 30F);
      // Headers indent the divider by 10dp and school rows set it to 0, so a reused row never
      // keeps the other kind's indent.
      lineParams.leftMargin = DensityUtils.dpToPx(context, 10F);
    } else
    {
      titleTextView.setTextColor(context.getResources().getColor(R.color.darkGray));
      contentParams.height = DensityUtils.dpToPx(context, 44F);
      lineParams.leftMargin = DensityUtils.dpToPx(context, 0.0F);
      String schoolName = article.getSchoolName();
      titleTextView.setText(schoolName);
    }
    // The params are set again so the new height and margin take effect on the row.
    contentLayout.setLayoutParams(contentParams);
    lineLayout.setLayoutParams(lineParams);
    return view1;
  }
}
