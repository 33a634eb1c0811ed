/*
 * Handles taps on the group header row built by GroupListAdapter. While the captured enter button
 * is visible, a title equal to one fixed literal calls the listener's onApply; any other title
 * opens the group chat with the article as "detail". While the button is hidden, status "-1", "0"
 * or "-2" does nothing, and any other status opens the chat.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupChatClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private final String title;
	private final AppsArticle article;
	private final int position;
	private final String status;
	private final View enterButton;

	GroupChatClickListener(GroupListAdapter adapter, String title, AppsArticle article, int position,
			String status) {
		super();
		this.adapter = adapter;
		this.title = title;
		this.article = article;
		this.position = position;
		this.status = status;
		this.enterButton = adapter.enterButton;
	}

	@Override
	public final void onClick(View view) {
		// This reads the enter button held when this row's listener was created.
		if (enterButton.getVisibility() == View.VISIBLE) {
			// The title is the enter text the adapter passed in, which becomes the join text
			// whenever the header showed one.
			if (title.toString().equals("\u7533\u8BF7\u8FDB\u7FA4")) {
				if (adapter.listener != null)
					adapter.listener.onApply();
			} else {
				Intent intent = new Intent(adapter.context, CMGroupChatActivity.class);
				intent.putExtra("detail", article);
				adapter.context.startActivity(intent);
			}
		} else if (AppUtils.isEqualTrimmed(status, "-1")
				|| AppUtils.isEqualTrimmed(status, "0")
				|| AppUtils.isEqualTrimmed(status, "-2")) {
			return;
		} else {
			Intent intent = new Intent(adapter.context, CMGroupChatActivity.class);
			intent.putExtra("detail", article);
			adapter.context.startActivity(intent);
		}
	}
}
