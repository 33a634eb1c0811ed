/*
 * Renders each comment as a row showing the commenter's name, text and avatar, taken from the
 * AppsArticle list held by ArticleListAdapter. Tapping an avatar opens that commenter's detail
 * screen through CommentClickListener.
 */
package cn.ralderia.shell.cmke.activity.topic;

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

/**
 * 跟帖评论列表适配器
 */
public final class TopicCommentAdapter extends ArticleListAdapter {
	
	public TopicCommentAdapter(Context context, List list) {
		super(context, list);
		
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup viewGroup) {
		View view = convertView;
		
		CommentViewHolder holder = null;
        // New rows inflate the layout and keep a CommentViewHolder as their tag. Recycled rows
        // reuse that holder, so the views are looked up once per row view.
        if (convertView == null) {
        	holder = new CommentViewHolder();
            LayoutInflater li = LayoutInflater.from(context);
            view = li.inflate(R.layout.adapter_topic_heat_comment_list_cell, null);
            view.setTag(holder);
    		
            holder.nameText = (TextView)view.findViewById(R.id.nameTextView);
            holder.contentText = (TextView)view.findViewById(R.id.contentTextView);
            holder.photoImage = (AppsCacheImageView)view.findViewById(R.id.photoImageView);
        } else {
        	holder = (CommentViewHolder)view.getTag();
        }
        
        // Every list item must be an AppsArticle, or this cast fails.
        AppsArticle article = (AppsArticle)super.list.get(position);
        
        TextView nameText = holder.nameText;
		TextView contentText = holder.contentText;
		AppsCacheImageView photoImage = holder.photoImage;
		
		String currentUserId = article.getMemberId();
		String currentUserType = article.getMemberType();
		String currentUserName = article.getMemberName();
		String content = article.getContent();
		String memberImg = article.getMemberImg();
		
		nameText.setText(currentUserName);
		contentText.setText(content);
		photoImage.loadListImage(memberImg, R.drawable.photo_default, position, 0.1f, currentUserId);
		// A fresh listener replaces the old one on every bind, so a recycled row opens the member
		// it shows now, not the one it showed before.
		photoImage.setOnClickListener(new CommentClickListener(this, currentUserId, currentUserType));
		
		return view;
	}
}
