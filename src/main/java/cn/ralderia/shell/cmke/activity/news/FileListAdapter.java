/*
 * Builds each row of the file list. Recycled row views are reused through a FileListViewHolder
 * kept in the view tag, and each row is filled with the title and publish date of the AppsArticle
 * at its position. Spacing and a background color are then set by position: the first row gets
 * extra top margin and top padding, and colors cycle through four values by position modulo 4. The
 * context and list come from ArticleListAdapter.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class FileListAdapter extends ArticleListAdapter {
    public FileListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FileListViewHolder holder;
        if (convertView == null) {
            holder = new FileListViewHolder();
            // Inflated with no parent, so the row is found and set up once here and reused
            // afterwards.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_file_list_cell, null);
            // The tag is set before the fields are filled; that is fine because the tag holds the
            // same holder object.
            convertView.setTag(holder);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
            holder.rootLayout2 = (RelativeLayout) convertView.findViewById(R.id.rootLayout2);
            holder.titleText = (TextView) convertView.findViewById(R.id.project_list_title_text_view);
            holder.timeText = (TextView) convertView.findViewById(R.id.project_list_time_text_view);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.title_arrow_image_view);
            holder.bgImage = (ImageView) convertView.findViewById(R.id.bgImageView);
        } else {
            holder = (FileListViewHolder) convertView.getTag();
        }

        // Every list element must be an AppsArticle, or this cast throws.
        AppsArticle article = (AppsArticle) this.list.get(position);
        LinearLayout rootLayout = holder.rootLayout;
        RelativeLayout rootLayout2 = holder.rootLayout2;
        TextView titleText = holder.titleText;
        TextView timeText = holder.timeText;
        ImageView bgImage = holder.bgImage;
        String title = article.getTitle();
        String publishDate = article.getPublishDate();
        titleText.setText(title);
        timeText.setText(publishDate);
        // This cast requires rootLayout's parent in the cell layout to be a RelativeLayout;
        // changing that layout breaks it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // Both branches set margin and padding every time, because recycled rows keep earlier
        // settings. A view built for position 0 and reused at position 5 gets its top margin reset
        // to 0 and loses its top padding.
        if (position == 0) {
            layoutParams.topMargin = DensityUtils.dpToPx(this.context, 10.0F);
            rootLayout2.setPadding(0, DensityUtils.dpToPx(this.context, 10.0F), 0, DensityUtils.dpToPx(this.context, 10.0F));
        } else {
            layoutParams.topMargin = 0;
            rootLayout2.setPadding(0, 0, 0, DensityUtils.dpToPx(this.context, 10.0F));
        }

        rootLayout.setLayoutParams(layoutParams);
        // Position 0, 4 and 8 take the first color, 1 and 5 the second, 6 the third and 7 the
        // fourth. Positions are never negative, so one branch always matches.
        if (position % 4 == 0) {
            bgImage.setBackgroundColor(Color.parseColor("#1599A8"));
        } else if (position % 4 == 1) {
            bgImage.setBackgroundColor(Color.parseColor("#FB6E32"));
        } else if (position % 4 == 2) {
            bgImage.setBackgroundColor(Color.parseColor("#915AC0"));
        } else if (position % 4 == 3) {
            bgImage.setBackgroundColor(Color.parseColor("#FB353F"));
        }

        return convertView;
    }
}
