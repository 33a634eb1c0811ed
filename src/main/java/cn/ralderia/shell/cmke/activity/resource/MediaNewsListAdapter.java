/*
 * Binds articles to rows of a media news list. Each row is either a member header or an article
 * entry, and both kinds share one cell layout that holds both parts. A new row inflates the layout
 * and caches its views in a MediaNewsViewHolder tag, and a recycled row reuses that holder. The
 * data type of each item decides which part of the cell is visible and which views are filled.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class MediaNewsListAdapter extends ArticleListAdapter {
    /**
     * These fields only hold the views of the last bound row; each getView call reassigns them
     * from the holder.
     */
    private View backButton;
    private RelativeLayout contentLayout;
    private TextView descView;
    private TextView infoView1;
    private TextView infoView2;
    private AppsCacheImageView photoView1;
    private AppsCacheImageView photoView2;
    private RelativeLayout topLayout;
    private TextView titleView;

    public MediaNewsListAdapter(Context context, List articleList) {
        super(context, articleList);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        MediaNewsViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MediaNewsViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_media_news_list_cell, null);
            convertView.setTag(viewHolder);
            viewHolder.photoView1 = (AppsCacheImageView) convertView.findViewById(R.id.photoImageView1);
            viewHolder.photoView2 = (AppsCacheImageView) convertView.findViewById(R.id.photoImageView2);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.titleTextView);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.descTextView);
            viewHolder.infoView1 = (TextView) convertView.findViewById(R.id.infoTextView1);
            viewHolder.infoView2 = (TextView) convertView.findViewById(R.id.infoTextView2);
            viewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentLayout);
            viewHolder.topLayout = (RelativeLayout) convertView.findViewById(R.id.topLayout);
            viewHolder.backButton = convertView.findViewById(R.id.backButton);
        } else {
            viewHolder = (MediaNewsViewHolder) convertView.getTag();
        }
        AppsArticle item = (AppsArticle) this.list.get(position);
        String dataType = item.getDataType();
        String img = item.getMemberImg();
        String photoKey = item.getMemberId();
        String title = item.getTitle();
        String str = item.getInfo();
        String date = item.getPublishDate();
        String browseCount = item.getBrowseCount();
        String commentCount = item.getCommentCount();
        String collectCount = item.getCollectCount();
        String img2 = item.getCoverImg();
        this.titleView = viewHolder.titleView;
        this.descView = viewHolder.descView;
        this.infoView1 = viewHolder.infoView1;
        this.infoView2 = viewHolder.infoView2;
        this.photoView1 = viewHolder.photoView1;
        this.photoView2 = viewHolder.photoView2;
        this.contentLayout = viewHolder.contentLayout;
        this.topLayout = viewHolder.topLayout;
        this.backButton = viewHolder.backButton;
        // A "Member" row is the header showing the media account itself
        if (AppUtils.isEqualTrimmed(dataType, "Member")) {
            // Both layouts get an explicit visibility in each branch, because a recycled cell may
            // last have shown the other kind of row.
            this.contentLayout.setVisibility(View.GONE);
            this.topLayout.setVisibility(View.VISIBLE);
            this.infoView1.setText(title);
            // The info text is framed by runs of dashes, so an info value X shows as "─── X ───".
            this.infoView2.setText(new StringBuilder("─── ").append(str).append(" ───").toString());
            this.photoView1.loadImageWithDefault(img, R.drawable.project_default_photo, position, (float) 0.05d, photoKey);
            // The listeners are set again on each bind. Back finishes the hosting activity, and
            // tapping the header photo opens the resource detail for this item.
            this.backButton.setOnClickListener(new MediaNewsBackClickListener(this));
            this.photoView1.setOnClickListener(new MediaNewsItemClickListener(this, item));
        } else {
            // Entry rows hide the header part and fill only the title, the description line and
            // the cover photo.
            this.contentLayout.setVisibility(View.VISIBLE);
            this.topLayout.setVisibility(View.GONE);
            this.titleView.setText(title);
            // This line joins the date and the browse count with a read label. String.valueOf
            // turns a null date into "null", and a date D with a count of 12 gives "D     阅读:12".
            this.descView.setText(new StringBuilder(String.valueOf(date)).append("     阅读:").append(browseCount).toString());
            // Entry rows load the cover image with loadImage, which takes no default drawable,
            // unlike the header photo.
            this.photoView2.loadImage(img2, position);
        }
        return convertView;
    }
}
