/*
 * Reads the cached friend list JSON for the member, but only while the fragment's friend list is
 * empty. Otherwise it returns an empty string, which FriendListRequestCallback treats as having no
 * cache.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

//-- 列表为空时读取关注人列表的缓存数据
final class FriendSearchCallback implements ResultSupplier {
	private final String memberId;
	final CMChatPagerFriendListFragment fragment;

	FriendSearchCallback(CMChatPagerFriendListFragment fragment,
			String memberId) {
		this.fragment = fragment;
		this.memberId = memberId;
	}

	@Override
	public Object callback() {
		String data = "";

		int friendCount = fragment.friends.size();
		if (friendCount == 0) {
			data = AppsCacheManager.getInstance().getCachedJson(fragment.getActivity(),
					this.memberId, "");
		}

		return data;
	}

}
