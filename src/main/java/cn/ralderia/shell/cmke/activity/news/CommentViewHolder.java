/*
 * Holds one comment row's name, content, date and photo views so CommentListAdapter looks them up
 * once per inflated row.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class CommentViewHolder {
    TextView nameView;
    TextView contentView;
    TextView publishDateView;
    AppsCacheImageView photoView;
}
