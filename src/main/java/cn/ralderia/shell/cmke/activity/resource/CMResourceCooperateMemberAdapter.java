/*
 * Binds rows of a list that mixes advertisement entries with member entries, where every inflated
 * cell holds both an ad layout and a member layout. getView reuses recycled rows through a
 * CMResourceCooperateViewHolder kept in the view tag. It hides both layouts, then shows and fills
 * only the one that matches the article's data type. Member rows are filled by member type: "1",
 * "2" and "5" each choose their own labelled text lines and sex-icon visibility. In either layout,
 * only position 0 shows an extra layout that every other position hides.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * Rows come from the list field held by ArticleListAdapter, and each element must be an
 * AppsArticle or the cast in getView throws ClassCastException.
 */
public final class CMResourceCooperateMemberAdapter extends ArticleListAdapter
{
  /**
   * Width cap in pixels for ad titles, computed once in the constructor.
   */
  private int contentMaxWidth = 0;

  public CMResourceCooperateMemberAdapter(Context context, List articles)
  {
    super(context, articles);
    // Screen width less the value dipToPx returns for 100; for example, a 1080 pixel screen where
    // dipToPx returns 300 gives a cap of 780.
    this.contentMaxWidth = (AppUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 100.0F));
  }

  /**
   * Returns either a freshly inflated cell or the recycled convertView, after rebinding it for the
   * article at position.
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CMResourceCooperateViewHolder holder;
    if (convertView == null)
    {
      holder = new CMResourceCooperateViewHolder();
      // Inflated with a null parent, so the cell's root layout params are not applied, and the
      // children are cached in the holder so findViewById runs once per inflated row.
      convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_resource_cooperate_member_list_cell, null);
      holder.memberImageView = ((AppsCacheImageView)convertView.findViewById(R.id.memberImageView));
      holder.memberTextView1 = ((TextView)convertView.findViewById(R.id.memberTextView1));
      holder.memberTextView2 = ((TextView)convertView.findViewById(R.id.memberTextView2));
      holder.memberTextView3 = ((TextView)convertView.findViewById(R.id.memberTextView3));
      holder.levelTextView = ((TextView)convertView.findViewById(R.id.levelTextView));
      holder.memberTitleTextView = ((TextView)convertView.findViewById(R.id.memberTitleTextView));
      holder.sexImageView = ((ImageView)convertView.findViewById(R.id.sexImageView));
      holder.rootLayout = ((LinearLayout)convertView.findViewById(R.id.rootLayout));
      holder.advPhotoImageView = ((AppsCacheImageView)convertView.findViewById(R.id.advPhotoImageView));
      holder.advTitleTextView = ((TextView)convertView.findViewById(R.id.advTitleTextView));
      holder.advDescTextView = ((TextView)convertView.findViewById(R.id.advDescTextView));
      holder.advLayout = ((LinearLayout)convertView.findViewById(R.id.advLayout));
      convertView.setTag(holder);
    }
    else
    {
      // A recycled row always carries the holder set in the branch above, because the tag is the
      // only place the holder is kept.
      holder = (CMResourceCooperateViewHolder)convertView.getTag();
    }
    AppsCacheImageView memberImageView = holder.memberImageView;
    TextView memberTextView1 = holder.memberTextView1;
    TextView memberTextView2 = holder.memberTextView2;
    TextView memberTextView3 = holder.memberTextView3;
    TextView levelTextView = holder.levelTextView;
    TextView memberTitleTextView = holder.memberTitleTextView;
    ImageView sexImageView = holder.sexImageView;
    LinearLayout rootLayout = holder.rootLayout;
    AppsCacheImageView advPhotoImageView = holder.advPhotoImageView;
    TextView advTitleTextView = holder.advTitleTextView;
    TextView advDescTextView = holder.advDescTextView;
    LinearLayout advLayout = holder.advLayout;
    // Both layouts are hidden first because a recycled row may still show
    // the other kind. The branch below then shows the one it needs.
    rootLayout.setVisibility(View.GONE);
    advLayout.setVisibility(View.GONE);
    AppsArticle article = (AppsArticle)this.list.get(position);
    // Ad rows are chosen by a trimmed comparison of the data type with "advertisement", and every
    // other value takes the member branch.
    if (AppUtils.isEqualTrimmed(article.getDataType(), "advertisement"))
    {
      advLayout.setVisibility(View.VISIBLE);
      String bigImg = article.getBigImg();
      String title = article.getTitle();
      String desc = article.getDesc();
      advPhotoImageView.loadImage(bigImg, position, R.drawable.project_default_photo2, article.getMemberId(), null, 0.5F);
      advTitleTextView.setText(title);
      advDescTextView.setText(desc);
      advTitleTextView.setMaxWidth(this.contentMaxWidth);
      // advEmptyLayout is not held in the holder, so it is looked up on each bind; it is hidden
      // again for positions other than 0 because the row may have been shown at position 0 before.
      LinearLayout advEmptyLayout = (LinearLayout)convertView.findViewById(R.id.advEmptyLayout);
      if (position == 0)
        advEmptyLayout.setVisibility(View.VISIBLE);
      else
        advEmptyLayout.setVisibility(View.GONE);
    }
    else
    {
      rootLayout.setVisibility(View.VISIBLE);
      memberImageView.loadImage(article.getMemberImg(), position, R.drawable.project_default_photo2, article.getMemberId(), null, 0.5F);
      // Member type "1" shows the sex icon and hides the level, titles the row with the member
      // name, and fills the three lines with company and job, then a city line, then a field line.
      if ("1".equals(article.getMemberType()))
      {
        sexImageView.setVisibility(View.VISIBLE);
        levelTextView.setVisibility(View.GONE);
        // Sex "1" and "2" pick two drawables, and any other value clears the background with
        // resource 0 so a recycled icon does not stay.
        if ("1".equals(article.getSex()))
          sexImageView.setBackgroundResource(R.drawable.sex_cyxx_00);
        else if ("2".equals(article.getSex()))
          sexImageView.setBackgroundResource(R.drawable.sex_cyxx_002);
        else
          sexImageView.setBackgroundResource(0);
        String company = article.getCompany();
        String job = article.geteJobStr();
        // geteJobStr is used when it is non-empty, and getJob is the fallback.
        if (AppUtils.isNullOrEmpty(job))
          job = article.getJob();
        memberTitleTextView.setText(AppUtils.nullToEmpty(article.getMemberName()));
        // The job follows a middle dot only when it is non-empty: company "North" with job
        // "Partner" gives "North·Partner", while an empty job gives "North".
        memberTextView1.setText(AppUtils.nullToEmpty(company) + (AppUtils.isNullOrEmpty(job) ? "" : new StringBuilder("·").append(AppUtils.nullToEmpty(job)).toString()));
        memberTextView2.setText("常驻城市：" + AppUtils.nullToEmpty(article.getCity()));
        memberTextView3.setText("投资领域：" + AppUtils.nullToEmpty(article.getFieldStr()));
      }
      else if ("2".equals(article.getMemberType()))
      {
        // Member type "2" uses the same sex-icon rule, with lines for categories, experience
        // converted by CodeConverter.experienceToText, and area.
        sexImageView.setVisibility(View.VISIBLE);
        levelTextView.setVisibility(View.GONE);
        if ("1".equals(article.getSex()))
          sexImageView.setBackgroundResource(R.drawable.sex_cyxx_00);
        else if ("2".equals(article.getSex()))
          sexImageView.setBackgroundResource(R.drawable.sex_cyxx_002);
        else
          sexImageView.setBackgroundResource(0);
        memberTitleTextView.setText(AppUtils.nullToEmpty(article.getMemberName()));
        memberTextView1.setText("擅长：" + AppUtils.nullToEmpty(article.getCategorysStr()));
        memberTextView2.setText("经验：" + CodeConverter.experienceToText(article.getExperience()));
        memberTextView3.setText("城市：" + AppUtils.nullToEmpty(article.getMemberArea()));
      }
      else if ("5".equals(article.getMemberType()))
      {
        // Member type "5" hides both icon views, titles the row with the company, and fills lines
        // for condition, free period with capital, and city.
        String company = article.getCompany();
        sexImageView.setVisibility(View.GONE);
        levelTextView.setVisibility(View.GONE);
        memberTitleTextView.setText(AppUtils.nullToEmpty(company));
        memberTextView1.setText("入孵条件：" + AppUtils.nullToEmpty(article.getConditionStr()));
        memberTextView2.setText("免费周期：" + AppUtils.nullToEmpty(article.getFreeStr()) + " " + AppUtils.nullToEmpty(article.getCapitalStr()));
        memberTextView3.setText("所在城区：" + AppUtils.nullToEmpty(article.getCity()));
      }
      // The member layout's own emptyLayout follows the same position 0 rule as the ad branch.
      LinearLayout emptyLayout = (LinearLayout)convertView.findViewById(R.id.emptyLayout);
      if (position == 0)
        emptyLayout.setVisibility(View.VISIBLE);
      else
        emptyLayout.setVisibility(View.GONE);
    }
    return convertView;
  }
}
