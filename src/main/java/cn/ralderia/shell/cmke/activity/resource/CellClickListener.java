/*
 * Handles a tap on an activity list row. The tapped view is first disabled through AppUtils, and
 * the bound article then opens in CMActivityDetailActivity as the "detail" extra, but only when
 * LoginSession.requireLogin returns true.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CellClickListener implements View.OnClickListener {

	CellClickListener(ActivityListAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		this.article = article;
	}

	final ActivityListAdapter adapter;
	private final AppsArticle article;

	@Override
	public final void onClick(View sender) {
		AppUtils.disableViewTemporarily(sender);
		// 判断是否需要登录
		if (LoginSession.requireLogin(adapter.context)) {
			Intent intent = new Intent(adapter.context, CMActivityDetailActivity.class);
			intent.putExtra("detail", article);
			adapter.context.startActivity(intent);
		}
	}
}
