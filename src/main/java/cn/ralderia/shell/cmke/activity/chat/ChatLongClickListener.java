/*
 * Long-pressing a bubble opens a copy dialog for its content only when the view type is 1; other
 * types do nothing.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import cn.ralderia.shell.cmke.view.CopyDialogBuilder;
import cn.ralderia.shell.cmke.view.StyledDialog;

final class ChatLongClickListener implements View.OnLongClickListener {
	private final int viewType;
	private final String content;
	final ChatListAdapter adapter;

	ChatLongClickListener(ChatListAdapter adapter, int viewType, String content) {
		this.adapter=adapter;
		this.viewType = viewType;
		this.content = content;
	}

	@Override
	public boolean onLongClick(View view) {
		if (this.viewType == 1) {
			StyledDialog dialog1 = new CopyDialogBuilder(adapter.context, this.content).build();
			dialog1.setCanceledOnTouchOutside(true);
			dialog1.show();
		}
		// Returns false, so the long press is reported as not consumed.
		return false;
	}
}
