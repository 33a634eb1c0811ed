/*
 * Fragment for the chat page that adds nothing of its own: both onCreate and onCreateView pass
 * straight through to CMRootFragment, so the view it shows is whatever that base class returns.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.activity.CMRootFragment;

public class CMSessionUserCenterChatFragment extends CMRootFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
}
