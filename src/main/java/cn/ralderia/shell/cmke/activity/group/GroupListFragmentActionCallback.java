/*
 * Applies the parsed reply to a member action in CMGroupListFragment. It dismisses the loading
 * dialog first. When the status converts to 1, it updates members according to the action code and
 * then reloads with loadGroup(true).
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupListFragmentActionCallback implements ResultCallback {
	final GroupListFragmentHttpCallback parent;
	private final int action;
	private final AppsArticle article;

	GroupListFragmentActionCallback(GroupListFragmentHttpCallback parent, int act,
			AppsArticle art) {
		this.parent = parent;
		action = act;
		article = art;
	}

	@Override
	public final void callback(Object supplyResult) {
		try {
			parent.fragment.dismissLoading();
			if (supplyResult != null) {
				AppsArticle result = (AppsArticle) supplyResult;
				int status = AppUtils.toInteger(result.getStatus())
						.intValue();
				// Any other status, or a null result, only dismisses loading. Cast and conversion
				// failures are caught and printed.
				if (status == 1) {
					// Action 1 sets the article's status to "1" in place and action 2 removes it
					// from members. Each then shows a success alert and refreshes the adapter.
					if (action == 1) {
						parent.fragment.showAlertDialog("操作成功", "确定");
						article.setStatus("1");
						parent.fragment.memberAdapter.notifyDataSetChanged();
					} else if (action == 2) {
						parent.fragment.showAlertDialog("操作成功", "确定");
						parent.fragment.members.remove(article);
						parent.fragment.memberAdapter.notifyDataSetChanged();
					} else if (action == 3) {
						// Action 3 takes element 0 of members as the group and opens
						// CMGroupChatActivity with it. If members is empty, get(0) throws; the
						// exception is caught, which skips the reload.
						AppsArticle group = (AppsArticle) parent.fragment.members
								.get(0);
						Intent intent = new Intent(
								parent.fragment.getActivity(),
								CMGroupChatActivity.class);
						intent.putExtra("detail", group);
						parent.fragment.startActivity(intent);
					}
					parent.fragment.loadGroup(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
