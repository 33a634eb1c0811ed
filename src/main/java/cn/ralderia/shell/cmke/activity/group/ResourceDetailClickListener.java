/*
 * Opens the resource detail screen for the group header's manager. It fills a fresh AppsArticle
 * with the header article's management value as the member id and with its member type, then sends
 * that as the "detail" extra through the adapter's context.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ResourceDetailClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private final AppsArticle article;

	ResourceDetailClickListener(GroupListAdapter adapter, AppsArticle article) {
		super();
		this.adapter = adapter;
		this.article = article;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		AppsArticle appsarticle = new AppsArticle();
		Intent intent = new Intent(adapter.context, CMResourceDetailActivity.class);
		appsarticle.setMemberId(article.getManagement());
		appsarticle.setMemberType(article.getMemberType());
		intent.putExtra("detail", appsarticle);
		adapter.context.startActivity(intent);
	}
}
