/*
 * Builds rows for a project list that mixes normal projects, advertisements and a Total entry. For
 * each row it picks which of three layouts in one cell is visible from the article's dataType. A
 * view holder keeps the cell's children when a view is first inflated and is reused on recycled
 * views. With load-more enabled, Total rows show a tappable layout and ads use the big image and
 * description; otherwise Total rows render as normal projects and ads use the cover with no
 * description.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * Relies on the base class's context and list; every list item is cast to AppsArticle.
 */
public final class ProjectListAdapter extends ArticleListAdapter {
    // 是否显示"加载更多"
    private boolean showLoadMore = false;
    // 标题最大宽度
    private int maxTitleWidth = 0;

    public ProjectListAdapter(Context context, List list) {
        super(context, list);
        // The width is the screen width less 100dp in pixels. For example, if 100dp comes to
        // 300px, a 1080px screen gives 780px. It is applied only to ad titles.
        int width = AppUtils.getScreenWidth(context);
        this.maxTitleWidth = width - DensityUtils.dip2px(context, 100f);
    }

    /**
     * This is a one-way switch that changes how Total and ad rows render, so set it before the
     * list is drawn or notify the adapter afterwards.
     */
    public void enableLoadMore() {
        showLoadMore = true;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ProjectListViewHolder holder = null;
        // A new cell is inflated with a null parent, and its children are stored in a holder
        // tagged on the view, so recycled views skip findViewById.
        if (view == null) {
            holder = new ProjectListViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_resource_cooperate_project_list_cell, null);
            holder.coverImageView = (AppsCacheImageView) view.findViewById(R.id.projectImageView);
            holder.titleText = (TextView) view.findViewById(R.id.projectTitleTextView);
            holder.descText = (TextView) view.findViewById(R.id.projectDescTextView);
            holder.informationText = (TextView) view.findViewById(R.id.projectInformationTextView);
            holder.scheduleText = (TextView) view.findViewById(R.id.projectScheduleTextView);
            holder.financingText = (TextView) view.findViewById(R.id.projectFinancingTextView);
            holder.praiseText = (TextView) view.findViewById(R.id.projectPraiseTextView);
            holder.rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            holder.totalLayout = (LinearLayout) view.findViewById(R.id.totalLayout);
            holder.advPhotoImageView = (AppsCacheImageView) view.findViewById(R.id.advPhotoImageView);
            holder.advTitleText = (TextView) view.findViewById(R.id.advTitleTextView);
            holder.advDescText = (TextView) view.findViewById(R.id.advDescTextView);
            holder.advLayout = (LinearLayout) view.findViewById(R.id.advLayout);
            view.setTag(holder);
        } else {
            holder = (ProjectListViewHolder) view.getTag();
        }
        AppsCacheImageView coverImageView = holder.coverImageView;
        TextView titleText = holder.titleText;
        TextView descText = holder.descText;
        TextView informationText = holder.informationText;
        TextView scheduleText = holder.scheduleText;
        TextView financingText = holder.financingText;
        TextView praiseText = holder.praiseText;
        LinearLayout layout = holder.rootLayout;
        LinearLayout totalLayout = holder.totalLayout;
        AppsCacheImageView advPhotoImageView = holder.advPhotoImageView;
        TextView advTitleText = holder.advTitleText;
        TextView advDescText = holder.advDescText;
        LinearLayout advLayout = holder.advLayout;
        AppsArticle article = (AppsArticle) list.get(position);
        // Project fields are filled on every row, including ads and Total rows where that layout
        // ends up hidden.
        coverImageView.loadImage(article.getCoverImg(), R.drawable.project_default_photo, position, 0.05f);
        titleText.setText(article.getTitle());
        descText.setText(article.getFeature());
        // Joins three fields with slashes; for example, area X, stage A and finished Y gives X / A
        // / Y.
        informationText.setText(article.getMemberArea() + " / " + article.getFinancingStageStr() + " / " + article.getIsFinishStr());
        scheduleText.setText(article.getIndustryTagStr());
        // For example, a fund of 500 and an equity string of 10% give 融资500万 / 出让10%股权.
        financingText.setText("融资" + article.getFinancingFund() + "万" + " / 出让" + article.getEquityTransferStr() + "股权");
        praiseText.setText(article.getIsvotedCount());
        // Unlike the holder fields, this view is looked up on every bind, and it is visible only
        // at position 0.
        LinearLayout emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
        if (position == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        String dataType = article.getDataType();
        // Each branch hides all three layouts and then shows one, since a recycled view may still
        // show the layout of its previous row.
        if (showLoadMore) {
            if (AppUtils.isEqualTrimmed(dataType, "Total")) {
                layout.setVisibility(View.GONE);
                advLayout.setVisibility(View.GONE);
                totalLayout.setVisibility(View.VISIBLE);
                // A new click listener is attached on each bind of a Total row.
                totalLayout.setOnClickListener(new ProjectTotalClickListener(this));
            } else {
                layout.setVisibility(View.GONE);
                advLayout.setVisibility(View.GONE);
                totalLayout.setVisibility(View.GONE);
                if (AppUtils.isEqualTrimmed(dataType, "advertisement")) {
                    advLayout.setVisibility(View.VISIBLE);
                    // In load-more mode an ad uses its big image and description.
                    String coverImg = article.getBigImg();
                    String title = article.getTitle();
                    String desc = article.getDesc();
                    advPhotoImageView.loadImage(coverImg, R.drawable.project_default_photo, position, 0.05f);
                    advTitleText.setText(title);
                    advDescText.setText(desc);
                    advTitleText.setMaxWidth(maxTitleWidth);
                    // Like emptyLayout, this is looked up on each bind and shown only when the ad
                    // is the first row.
                    LinearLayout advEmptyLayout = (LinearLayout) view.findViewById(R.id.advEmptyLayout);
                    if (position == 0) {
                        advEmptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        advEmptyLayout.setVisibility(View.GONE);
                    }
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without load-more there is no Total layout, so Total rows fall through to the normal
            // project layout.
            layout.setVisibility(View.GONE);
            advLayout.setVisibility(View.GONE);
            totalLayout.setVisibility(View.GONE);
            if (AppUtils.isEqualTrimmed(dataType, "advertisement")) {
                advLayout.setVisibility(View.VISIBLE);
                String coverImg = article.getCoverImg();
                String title = article.getTitle();
                advPhotoImageView.loadImage(coverImg, R.drawable.project_default_photo, position, 0.05f);
                advTitleText.setText(title);
                // The description is cleared, so the ad shows its title only.
                advDescText.setText("");
                advTitleText.setMaxWidth(maxTitleWidth);
                LinearLayout advEmptyLayout = (LinearLayout) view.findViewById(R.id.advEmptyLayout);
                if (position == 0) {
                    advEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    advEmptyLayout.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
