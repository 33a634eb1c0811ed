/*
 * Binds comment rows for the project talk screen. Each row shows the author's name, content and
 * photo, and tapping the photo opens the author's detail screen. Rows are recycled through a
 * CommentViewHolder kept in the row's tag.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ProjectTalkCommentAdapter extends ArticleListAdapter {

	public ProjectTalkCommentAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder viewHolder = null;
		// Only a freshly inflated row does findViewById; a recycled convertView reuses the holder
		// saved in its tag.
		if (convertView == null) {
			viewHolder = new CommentViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_topic_heat_comment_list_cell, null);
			convertView.setTag(viewHolder);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.nameTextView);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.contentTextView);
			viewHolder.photoView = (AppsCacheImageView) convertView
					.findViewById(R.id.photoImageView);
		} else
			viewHolder = (CommentViewHolder) convertView.getTag();

		// The list and context fields come from ArticleListAdapter, and each list element is cast
		// to AppsArticle.
		AppsArticle article = (AppsArticle) list.get(position);
		TextView nameTextView = viewHolder.nameView;
		TextView contentTextView = viewHolder.contentView;
		AppsCacheImageView photoImageView = viewHolder.photoView;

		String memberId = article.getMemberId();
		String memberType = article.getMemberType();
		String name = article.getMemberName();
		String content = article.getContent();
		String url = article.getMemberImg();

		nameTextView.setText(name);
		contentTextView.setText(content);
		photoImageView.loadImage(url, position, 0.1f);

		// A new listener is attached on every bind, so a recycled row opens the member of its
		// current comment rather than the one it showed before.
		photoImageView
				.setOnClickListener(new MemberClickListener(this, memberId, memberType));

		return convertView;
	}
}
