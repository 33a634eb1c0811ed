/*
 * Opens a detail screen for a tapped resource row, but only once the user is logged in. The click
 * first briefly disables the tapped view, then reads the row article's iType to pick a target. For
 * type "5" it opens CMStudyDetailActivity, and for type "6" it opens CMWapPreviewActivity. In both
 * cases it passes a fresh AppsArticle built from the row's iType fields, and any other type does
 * nothing.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.dynamic.CMWapPreviewActivity;
import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 资源item点击
 * 
 * @ClassName ArticleClickListener
 */
final class ArticleClickListener implements View.OnClickListener {
	/**
	 * The adapter supplies the Context used both for the login check and for starting the chosen
	 * activity.
	 */
	final DynamicFeedAdapter adapter;

	private final AppsArticle article;

	ArticleClickListener(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;

		this.article = article;
	}

	@Override
	public final void onClick(View v) {
		// 防止多次点击
		AppUtils.disableViewTemporarily(v);
		// When requireLogin returns false, no screen is opened by this listener.
		if (LoginSession.requireLogin(adapter.context)) {
			// 如果已经登录，就去详情页
			String type = this.article.getiType();

			// Both branches compare with AppUtils.isEqualTrimmed, so a type matching neither "5"
			// nor "6" falls through and launches nothing.
			if (AppUtils.isEqualTrimmed(type, "5")) { // 跳转到资讯详情
				// This local shadows the field, so the source values are read through
				// this.article; only the id and the cover image are carried over for the study
				// detail screen.
				AppsArticle article = new AppsArticle();
				article.setId(this.article.getiTypeId());
				article.setCoverImg(this.article.getiTypeImg());

				Intent intent = new Intent(adapter.context,
						CMStudyDetailActivity.class);
				intent.putExtra("detail", article);
				intent.putExtra("title", "资讯详情");
				intent.putExtra("isFromMedia", true);
				intent.putExtra("advKey", Constants.appCode08);
				adapter.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(type, "6")) {

				// The preview copy carries four fields, adding content and title to the id and
				// cover image.
				AppsArticle article = new AppsArticle();
				article.setId(this.article.getiTypeId());
				article.setCoverImg(this.article.getiTypeImg());
				article.setContent(this.article.getiTypeContents());
				article.setTitle(this.article.getiTypeTitle());

				Intent intent = new Intent(adapter.context,
						CMWapPreviewActivity.class);
				intent.putExtra("detail", article);
				adapter.context.startActivity(intent);
			}
		}
	}
}
