/*
 * Click handler for a member row's operation button. It calls AppUtils.disableViewTemporarily on
 * the tapped view, then reports the row position captured at bind time through onAgree, but only
 * when the adapter has a listener.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupAgreeClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private final AppsArticle article;
	private final int position;

	GroupAgreeClickListener(GroupListAdapter adapter, AppsArticle article, int position) {
		super();
		this.adapter = adapter;
		this.article = article;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		if (adapter.listener != null)
			adapter.listener.onAgree(position);
	}
}
