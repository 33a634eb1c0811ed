/*
 * List adapter for news articles with two display modes. Each row shows the title and publish
 * date. In mode 0 it also shows a cover sized from imageSize, the short content, a read-full row
 * and a divider; any other mode hides those four. The first row gets a 10 dp top margin, and each
 * row's views are kept in a NewsViewHolder stored as the tag.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class NewsListAdapter extends ArticleListAdapter {
    /**
     * Pixel size for cover images, computed by AppUtils.computeSize from 270 and 150. Index 0 is
     * used as the width and index 1 as the height.
     */
    int[] imageSize = null;
    /**
     * 0 shows the full row; any other value gives the compact row. setDisplayMode does not refresh
     * the list, so callers must redraw it before rows already on screen change.
     */
    int displayMode = 0;

    public NewsListAdapter(Context context, List list) {
        super(context, list);
        this.imageSize = AppUtils.computeSize(context, 270.0f, 150.0f);
    }

    public final void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder = null;
        if (convertView == null) {
            holder = new NewsViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_news_list_cell, null);
            convertView.setTag(holder);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
            holder.titleView = (TextView) convertView.findViewById(R.id.project_list_title_text_view);
            holder.descView = (TextView) convertView.findViewById(R.id.project_list_desc_text_view);
            holder.timeView = (TextView) convertView.findViewById(R.id.project_list_time_text_view);
            holder.photoView = (AppsImageView) convertView.findViewById(R.id.project_photo_image_view);
            holder.readFullLayout = (RelativeLayout) convertView.findViewById(R.id.project_read_full_layout);
            holder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.project_divider_line_layout);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.title_arrow_image_view);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        AppsArticle article = (AppsArticle) this.list.get(position);
        LinearLayout rootLayout = holder.rootLayout;
        TextView titleView = holder.titleView;
        TextView descView = holder.descView;
        TextView timeView = holder.timeView;
        AppsImageView photoView = holder.photoView;
        String title = article.getTitle();
        String miniContent = article.getMiniContent();
        String publishDate = article.getPublishDate();
        String coverImg = article.getCoverImg();
        titleView.setText(title);
        descView.setText(miniContent);
        timeView.setText(publishDate);
        photoView.loadImageWithTag(coverImg, position);
        if (AppUtils.isNullOrEmpty(coverImg)) {

            photoView.setVisibility(View.GONE);
        } else {
            photoView.setVisibility(View.VISIBLE);
            // The cast assumes the photo's parent in the cell layout is a LinearLayout. The size
            // is applied only when there is a cover to show.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoView.getLayoutParams();
            params.width = this.imageSize[0];
            params.height = this.imageSize[1];
            photoView.setLayoutParams(params);
        }
        // Every toggled view is set explicitly in both branches because a recycled row may come
        // from the other mode, or from an article whose cover state differs. In mode 0 the photo
        // visibility repeats the cover check above.
        if (this.displayMode == 0) {
            holder.photoView.setVisibility(AppUtils.isNullOrEmpty(coverImg) ? View.GONE : View.VISIBLE);
            holder.descView.setVisibility(View.VISIBLE);
            holder.readFullLayout.setVisibility(View.VISIBLE);
            holder.dividerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.photoView.setVisibility(View.GONE);
            holder.descView.setVisibility(View.GONE);
            holder.readFullLayout.setVisibility(View.GONE);
            holder.dividerLayout.setVisibility(View.GONE);
        }

        // The cast assumes rootLayout sits in a RelativeLayout. Position 0 gets 10 dp of top
        // margin. Every other position resets it to 0, because a recycled row may have been the
        // first one before.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        if(0 == position) {
            params.topMargin = DensityUtils.dipToPx(this.context, 10.0f);
        } else {
            params.topMargin = 0;
        }
        rootLayout.setLayoutParams(params);
        return convertView;
    }
}
