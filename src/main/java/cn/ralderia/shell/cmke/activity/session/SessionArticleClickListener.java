/*
 * Opens an article from a list row, with the article travelling as the "detail" extra. Only when
 * the adapter is both editable and selected does it start the editing screen for a result;
 * otherwise it opens the detail screen.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMActivityDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionArticleClickListener implements View.OnClickListener {
	final ArticleListAdapter	holder;
	private final AppsArticle	article;

	SessionArticleClickListener(ArticleListAdapter holder, AppsArticle appsarticle) {
		this.holder = holder;
		article = appsarticle;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		if (holder.editable) {
			if (holder.selected) {
				// Request code 1111 lets the calling activity pick this reply out in
				// onActivityResult. The context is cast to Activity, so the adapter must hold an
				// Activity context.
				Intent intent = new Intent(holder.context, CMSessionActivityEditingActivity.class);
				intent.putExtra("detail", article);
				((Activity) holder.context).startActivityForResult(intent, 1111);
			} else {
				Intent intent = new Intent(holder.context, CMActivityDetailActivity.class);
				intent.putExtra("detail", article);
				holder.context.startActivity(intent);
			}
		} else {
			Intent intent = new Intent(holder.context, CMActivityDetailActivity.class);
			intent.putExtra("detail", article);
			holder.context.startActivity(intent);
		}
	}
}
