package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * 邀请好友 tab of the chat pager: opens the share screen with its invite channels and nearby members.
 */
public class CMChatPagerInviteFriendFragment extends CMRootFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_chat_pager_invite_friend, container, false);
		rootView.findViewById(R.id.inviteButton).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		startActivity(new Intent(getActivity(), CMChatShareActivity.class));
	}
}
