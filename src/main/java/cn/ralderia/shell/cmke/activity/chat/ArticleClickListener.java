/*
 * Opens the resource detail screen for one list article when its view is tapped. The article
 * itself goes in as the "detail" extra, an int converted from its column type as
 * "isInvestorOrNot", and the adapter's context starts the activity.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleClickListener implements View.OnClickListener {
	private final AppsArticle article;
	final FriendListAdapter host;

	ArticleClickListener(final FriendListAdapter host, final AppsArticle ar) {
		this.host = host;
		this.article = ar;
	}

	@Override
	public final void onClick(final View v) {
		final String info = this.article.getMemberId();

		// Taps do nothing when Constants.isErrorCode accepts the article's member id.
		if (!Constants.isErrorCode(info)) {
			final Intent mIntent = new Intent(
					this.host.context, CMResourceDetailActivity.class);
			mIntent.putExtra("detail", this.article);
			mIntent.putExtra("isInvestorOrNot", CodeConverter
					.codeToInt(this.article.getColumnType()));
			this.host.context.startActivity(mIntent);
		}
	}
}
