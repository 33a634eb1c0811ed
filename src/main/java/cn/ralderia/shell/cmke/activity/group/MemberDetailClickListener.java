/*
 * Opens the resource detail screen for a tapped member row. After calling disableViewTemporarily
 * on the view, it builds a fresh AppsArticle holding only the member's id and type, sends it as
 * the "detail" extra, and starts the activity through the adapter's context.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MemberDetailClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private final AppsArticle article;

	MemberDetailClickListener(GroupListAdapter adapter, AppsArticle article) {
		super();
		this.adapter = adapter;
		this.article = article;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		AppsArticle appsarticle = new AppsArticle();
		Intent intent = new Intent(adapter.context, CMResourceDetailActivity.class);
		appsarticle.setMemberId(article.getMemberId());
		appsarticle.setMemberType(article.getMemberType());
		intent.putExtra("detail", appsarticle);
		adapter.context.startActivity(intent);
	}
}
