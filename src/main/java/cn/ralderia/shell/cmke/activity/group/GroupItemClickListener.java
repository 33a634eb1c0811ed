/*
 * Click handler for a chat item whose only effect is to disable the clicked view for a while
 * through AppUtils.disableViewTemporarily.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupItemClickListener implements View.OnClickListener {
	private final AppsArticle article;
	final GroupChatAdapter owner;

	GroupItemClickListener(GroupChatAdapter adapter, AppsArticle ar) {
		owner = adapter;
		article = ar;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (owner.callback != null) {
			// the callback is not invoked on click
		}
	}
}
