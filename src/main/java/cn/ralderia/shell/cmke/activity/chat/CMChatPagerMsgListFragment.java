package cn.ralderia.shell.cmke.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.adapter.ChatHistoryAdapter;
import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 聊天信息: the conversations ChatListManager keeps (visitor/friend/group header row, the service
 * chat, then the chat history). The list is redrawn on RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION.
 */
public class CMChatPagerMsgListFragment extends CMRootFragment implements AdapterView.OnItemClickListener {

	ChatHistoryAdapter adapter;
	private BroadcastReceiver receiver = new MsgListRefreshReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getActivity().registerReceiver(receiver, new IntentFilter("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_chat_pager_msg_list, container, false);
		rootView.setOnClickListener(new ChatPagerClickListener(this));
		adapter = new ChatHistoryAdapter(getActivity(), ChatListManager.getInstance(getActivity()).getChatList());
		ListView listView = (ListView) rootView.findViewById(R.id.msgListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		try {
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppsArticle article = (AppsArticle) parent.getItemAtPosition(position);
		// The header row handles its own clicks, and an empty service slot opens nothing.
		if (article == null || AppUtils.isEqualTrimmed(article.getDataType(), "MyVisitClient")) {
			return;
		}
		Intent intent = new Intent(getActivity(), CMChatActivity.class);
		intent.putExtra("detail", article);
		intent.putExtra("fromChatHistory", true);
		startActivity(intent);
	}
}
