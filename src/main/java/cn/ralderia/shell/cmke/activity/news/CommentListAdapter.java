/*
 * List adapter that renders article comments. Each row shows the commenter's name, the comment
 * text, the publish date and a cached photo that opens the commenter's detail screen when tapped.
 * It uses ArticleListAdapter's context and list, and keeps each row's views in a CommentViewHolder
 * stored as the view tag.
 */
package cn.ralderia.shell.cmke.activity.news;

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

public final class CommentListAdapter extends ArticleListAdapter {

    public CommentListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        // Rows are inflated and looked up only once. A recycled row brings its holder back through
        // the tag, so setTag must stay on the inflate path.
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_study_detail_comment_list_cell, null);
            convertView.setTag(holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.contentView = (TextView) convertView.findViewById(R.id.contentTextView);
            holder.photoView = (AppsCacheImageView) convertView.findViewById(R.id.photoImageView);
            holder.publishDateView = (TextView) convertView.findViewById(R.id.publishDateTextView);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // The list is expected to hold AppsArticle items; any other type throws ClassCastException
        // here.
        AppsArticle article = (AppsArticle) this.list.get(position);
        TextView nameView = holder.nameView;
        TextView contentView = holder.contentView;
        TextView publishDateView = holder.publishDateView;
        AppsCacheImageView photoView = holder.photoView;
        String memberId = article.getMemberId();
        String name = article.getMemberName();
        String content = article.getContent();
        String publishDate = article.getPublishDate();
        String imageUrl = article.getMemberImg();

        // A new listener is set on every bind because a recycled photo view may now show another
        // comment. The old listener would still carry the previous member id and article.
        photoView.setOnClickListener(new AuthorClickListener(this, photoView, memberId, article));

        nameView.setText(name);
        contentView.setText(content);
        publishDateView.setText(publishDate);
        photoView.loadImage(imageUrl, position, 0.1f);
        return convertView;
    }
}
