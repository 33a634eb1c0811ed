/*
 * Handles the parsed reply to a member action in CMGroupListActivity. It always stops the loading
 * indicator first. When the reply's status converts to 1, it applies the action's effect to the
 * member list and then reloads the group.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupActionResultCallback implements ResultCallback {
	final GroupListActionHttpCallback parent;
	private final int action;
	private final AppsArticle article;

	GroupActionResultCallback(GroupListActionHttpCallback parent, int act,
			AppsArticle art) {
		this.parent = parent;
		action = act;
		article = art;
	}

	@Override
	public final void callback(Object supplyResult) {
		try {
			parent.parent.stopLoading2();
			if (supplyResult != null) {
				AppsArticle result = (AppsArticle) supplyResult;
				int status = AppUtils.toInteger(result.getStatus())
						.intValue();
				// Only status 1 counts as success. Any other status, or a null result, stops the
				// loading indicator and leaves the list unchanged.
				if (status == 1) {
					// Action 1 sets the article's status to "1" in place, action 2 removes it from
					// members, and action 3 only shows an alert. Every success then reloads with
					// loadGroup(true).
					if (action == 1) {
						parent.parent.showAlert("操作成功", "确定");
						article.setStatus("1");
						parent.parent.memberAdapter.notifyDataSetChanged();
					} else if (action == 2) {
						parent.parent.showAlert("操作成功", "确定");
						parent.parent.members.remove(article);
						parent.parent.memberAdapter.notifyDataSetChanged();
					} else if (action == 3) {
						parent.parent.showAlert("发送成功，请等待主持人审核！", "确定");
					}
					parent.parent.loadGroup(true);
				}
			}
		} catch (Exception e) {
			// A failed cast or status conversion is printed and swallowed, so no alert or reload
			// happens.
			e.printStackTrace();
		}
	}
}
