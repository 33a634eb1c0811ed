/*
 * Click handler shared by two views, told apart by identity against the fragment's msgLayout and
 * leftButtonLayout. Clicks on any other view do nothing.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.chat.CMChatPagerActivity;
import cn.ralderia.shell.cmke.data.LoginSession;

final class ChatTabClickListener implements View.OnClickListener {
	final CMHomeItemFragment fragment;

	ChatTabClickListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (view == fragment.msgLayout) {
			// The chat screen opens only when LoginSession.requireLogin passes. The left button
			// calls resideMenu.open(0) instead.
			if (LoginSession.requireLogin(fragment.getActivity())) {
				// The chat pager is started from the fragment's host activity, so getActivity()
				// must be non-null at click time.
				Intent intent = new Intent(fragment.getActivity(),
						CMChatPagerActivity.class);
				fragment.getActivity().startActivity(intent);
			}
		} else if (view == fragment.leftButtonLayout) {
			fragment.resideMenu.open(0);
		}
	}
}
