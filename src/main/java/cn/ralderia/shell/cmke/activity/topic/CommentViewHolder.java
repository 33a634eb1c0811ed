/*
 * Caches one comment row's name, content and avatar views for reuse when the row is recycled.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;

final class CommentViewHolder {
	TextView nameText;
	TextView contentText;
	AppsCacheImageView photoImage;
}
