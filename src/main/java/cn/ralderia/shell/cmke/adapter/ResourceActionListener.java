/*
 * Routes taps on a feed item's zan, comment, share, avatar and up to nine image views to the
 * ArticleEventListener of a DynamicFeedAdapter, telling the views apart by id. The row's article
 * goes with every call. Zan taps also carry zanList, comment taps carry commentList, and image
 * taps carry the image url at the slot's index. A tap is dropped when the adapter has no listener
 * or the tapped image slot has no url.
 */
package cn.ralderia.shell.cmke.adapter;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class ResourceActionListener implements View.OnClickListener {
	
	final DynamicFeedAdapter adapter;
	private final AppsArticle article;
	private final List zanList;
	private final List commentList;
	/**
	 * Image urls for the row; view imgN reads index N−1, so img1 uses images[0] and img9 uses
	 * images[8].
	 */
	private final String[] images;
	
	ResourceActionListener(DynamicFeedAdapter adapter, AppsArticle article, List zanList, List commentList, String[] images) {
		this.adapter = adapter;
		this.article = article;
		this.zanList = zanList;
		this.commentList = commentList;
		this.images = images;
	}
	
	@Override
	public final void onClick(View view) {
		// The view is matched by layout id, so one instance can be set on every action view of a
		// row; ids not listed are ignored.
		int resId = view.getId();
		// A zan tap sends the article together with zanList through onArticleItemsUpdated.
		if(resId == R.id.zanLayout) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				// 获取赞操作
				listener.onArticleItemsUpdated(article, zanList);
			}
		}
		else if(resId == R.id.commentLayout) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				// 点击评论事件
				listener.onArticleItemsLoaded(article, commentList);
			}
		}
		else if(resId == R.id.shareLayout) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				// 点击分享区域
				listener.onArticleHidden(article);
			}
		}
		else if(resId == R.id.memberImageView) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				// 点击头像
				listener.onArticleReported(article);
			}
		}
		else if(resId == R.id.img1) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				// The length check keeps the index inside the array; for example, with three urls,
				// taps on img4 through img9 call nothing.
				if(images != null && images.length > 0) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[0]);
				}
			}
		}
		else if(resId == R.id.img2) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 1) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[1]);
				}
			}
		}
		else if(resId == R.id.img3) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 2) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[2]);
				}
			}
		}
		else if(resId == R.id.img4) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 3) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[3]);
				}
			}
		}
		else if(resId == R.id.img5) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 4) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[4]);
				}
			}
		}
		else if(resId == R.id.img6) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 5) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[5]);
				}
			}
		}
		else if(resId == R.id.img7) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 6) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[6]);
				}
			}
		}
		else if(resId == R.id.img8) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 7) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[7]);
				}
			}
		}
		else if(resId == R.id.img9) {
			if(adapter.listener != null){
				final ArticleEventListener listener = adapter.listener;
				
				if(images != null && images.length > 8) {
					// 点击查看图片
					listener.onArticleTagged(article, this.images[8]);
				}
			}
		}
	}
}
