package cn.ralderia.shell.cmke.activity.chat;

import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;

/**
 * The chat tab of the home screen: the message list on its own, under the 微聊 title.
 */
public class CMChatPagerMsgListActivity extends CMRootFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreateBase(savedInstanceState);
		setContentView(R.layout.activity_chat_pager_msg_list);
		setTitle("微聊");
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.msgListContainer, new CMChatPagerMsgListFragment()).commit();
		}
	}
}
