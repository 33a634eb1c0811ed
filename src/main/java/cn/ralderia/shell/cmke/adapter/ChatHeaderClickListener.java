/*
 * Handles taps on the three shortcut entries at the top of the chat history list: friends,
 * visitors and groups. ChatHistoryAdapter builds one instance per row with that row's three
 * layouts. onClick matches the clicked view by identity and opens the matching screen through the
 * adapter's context.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.group.CMGroupActivity;
import cn.ralderia.shell.cmke.activity.interact.CMInteractPeopleListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ChatHeaderClickListener implements View.OnClickListener {
	final ChatHistoryAdapter owner;
	private final RelativeLayout friendLayout;
	private final RelativeLayout visitorLayout;
	private final RelativeLayout groupLayout;
	
	ChatHeaderClickListener(final ChatHistoryAdapter cm, RelativeLayout friendLayoutParam, RelativeLayout visitorLayoutParam, RelativeLayout groupLayoutParam) {
		owner = cm;
		friendLayout = friendLayoutParam;
		visitorLayout = visitorLayoutParam;
		groupLayout = groupLayoutParam;
	}

	@Override
	public final void onClick(final View v) {
		// The clicked view goes through AppUtils.disableViewTemporarily before any screen starts,
		// even when it matches none of the three layouts.
		AppUtils.disableViewTemporarily(v);

		if(v == friendLayout){
			Intent intent = new Intent(owner.context, CMFriendListActivity.class);
	        owner.context.startActivity(intent);
		}else if(v == visitorLayout){
			Intent intent = new Intent(owner.context, CMInteractPeopleListActivity.class);
			// The visitor screen is opened with the title 我的访客 (my visitors) and type 6.
			intent.putExtra("title", "我的访客");
			intent.putExtra("type", 6);
			owner.context.startActivity(intent);
		}else if(v == groupLayout){
			Intent intent = new Intent(owner.context, CMGroupActivity.class);
			owner.context.startActivity(intent);
		}
	}
}
