/*
 * Caches the three views of a comment row so ProjectTalkCommentAdapter looks them up only when it
 * inflates that row.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class CommentViewHolder {
    TextView nameView;
    TextView contentView;
    AppsCacheImageView photoView;

    CommentViewHolder() {
    }
}
