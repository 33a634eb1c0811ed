/*
 * Handles taps on a resource row's detail button and photo, disabling the tapped view temporarily
 * first. The button forwards the article and its list to the DynamicBriefAdapter's
 * ArticleActionListener. The photo opens CMResourceDetailActivity with the article as the detail
 * extra, but only when checkProfileComplete returns true.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 资源条目点击监听器
 */
final class ResourceItemClickListener implements View.OnClickListener {
	final DynamicBriefAdapter page;
	private final AppsArticle article;
	private final List articles;
	private final AppsCacheImageView photoView;
	 private final Button detailButton;

	ResourceItemClickListener(DynamicBriefAdapter page,Button detailButton,
			AppsArticle article, List articles, AppsCacheImageView photoView) {
		this.page = page;
		 this.detailButton = detailButton;
		this.article = article;
		this.articles = articles;
		this.photoView = photoView;
	}

	/**
	 * 按钮与图片点击事件
	 */
	@Override
	public final void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == this.detailButton) {
			// With no listener set on the adapter, a tap on the detail button does nothing
			// further.
			if (this.page.listener != null) {
				this.page.listener.onArticleListClick(this.article,
						this.articles);
			}
		} else if (v == this.photoView) {
			// When this returns false, no activity is started from this handler.
			if (this.page.checkProfileComplete()) {
				Intent intent = new Intent(this.page.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", this.article);
				this.page.context.startActivity(intent);
			}

		}
	}
}
