/*
 * Binds each AppsArticle in the list to a media-list row that shows the member photo, title, info
 * text, a relative-age label and a news flag. Rows are recycled. A new row inflates the cell
 * layout and stores its child views in a MediaListViewHolder tag, and a reused row reads that
 * holder back. Every shown field is therefore rewritten on each bind, so no value from the
 * previous item remains.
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
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class MediaListAdapter extends ArticleListAdapter {
    /**
     * These fields only mirror the views of the row bound most recently; getView reassigns all of
     * them from the holder before using them.
     */
    private TextView descView;
    private ImageView flagView;
    private AppsCacheImageView photoView;
    private TextView timeView;
    private TextView titleView;

    public MediaListAdapter(Context context, List articleList) {
        super(context, articleList);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        MediaListViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MediaListViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_media_list_cell, null);
            convertView.setTag(viewHolder);
            viewHolder.photoView = (AppsCacheImageView) convertView.findViewById(R.id.photoImageView);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.titleTextView);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.descTextView);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.timeTextView);
            viewHolder.flagView = (ImageView) convertView.findViewById(R.id.flagImageView);
        } else {
            viewHolder = (MediaListViewHolder) convertView.getTag();
        }
        AppsArticle item = (AppsArticle) this.list.get(position);
        String img = item.getMemberImg();
        String photoKey = item.getMemberId();
        String title = item.getTitle();
        String desc = item.getInfo();
        String timeString;
        // The age is taken from the article's second value as a whole number of seconds, with 0
        // given to toInteger as the fallback.
        int seconds = AppUtils.toInteger(item.getSecond(), 0).intValue();
        int h = seconds / 3600;
        // m counts total minutes, but it is shown only when h is 0, so there it stays below 60.
        // For example, 90 seconds gives h 0 and m 1, which produces the minutes label with 1.
        int m = seconds / 60;
        // Relative time label: just now, minutes, hours or days ago
        if (h == 0) {
            if (m == 0) {
                timeString = "刚刚";
            } else {
                timeString = new StringBuilder(String.valueOf(m)).append("分钟前").toString();
            }
        } else if (h >= 24 || h == 0) {
            timeString = new StringBuilder(String.valueOf(h / 24)).append("天前").toString();
        } else {
            timeString = new StringBuilder(String.valueOf(h)).append("小时前").toString();
        }
        boolean hasNews = AppUtils.toInteger(item.getIsNews(), 0).intValue() > 0;
        this.titleView = viewHolder.titleView;
        this.descView = viewHolder.descView;
        this.timeView = viewHolder.timeView;
        this.photoView = viewHolder.photoView;
        this.flagView = viewHolder.flagView;
        // The photo is keyed by member id and uses project_default_photo as its default drawable.
        this.photoView.loadImageWithDefault(img, R.drawable.project_default_photo, position, (float) 0.05d, photoKey);
        this.titleView.setText(title);
        this.descView.setText(desc);
        this.timeView.setText(timeString);
        // The flag shows only when isNews is above 0.
        this.flagView.setVisibility(hasNews ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
