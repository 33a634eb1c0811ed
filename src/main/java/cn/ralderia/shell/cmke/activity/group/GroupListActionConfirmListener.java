/*
 * Dialog button handler that dismisses the dialog first and then calls the fragment's
 * operateMember with code 2 for the member chosen when the dialog was built.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupListActionConfirmListener implements DialogInterface.OnClickListener {
	final CMGroupListFragment fragment;
	private final AppsArticle selected;

	GroupListActionConfirmListener(CMGroupListFragment fragment, AppsArticle selected) {
		super();
		this.fragment = fragment;
		this.selected = selected;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.operateMember(2, selected);
	}
}
