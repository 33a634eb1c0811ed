/*
 * Continues a friend list load after the cache read. A non-empty cached string is shown first. The
 * form request to visitor/cms/member/friendList.htm is then posted with the stored params, and its
 * reply goes to a FriendListHttpListener.
 */
package cn.ralderia.shell.cmke.activity.chat;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

//-- 服务器请求结果
final class FriendListRequestCallback implements ResultCallback {
	final CMChatPagerFriendListFragment fragment;

	private final int pageIndex; // 页码
	private final boolean refresh; // 是否清空列表
	private final String memberId; // 会员的标识
	private final Map params; // 参数

	FriendListRequestCallback(CMChatPagerFriendListFragment fragment,
			String memberId, int pageIndex, Map params, boolean refresh) {
		this.fragment = fragment;
		this.memberId = memberId;
		this.pageIndex = pageIndex;
		this.params = params;
		this.refresh = refresh;
	}

	@Override
	public void callback(Object result) {
		// A null or empty cache result skips the cached fill. FriendSearchCallback returns an
		// empty string whenever the list already has entries.
		if (result != null) {
			String searchResult = (String) result;
			if (!AppUtils.isNullOrEmpty(searchResult)) {
				//先用缓存的数据填充列表
				fragment.requestPage(true, memberId,
						searchResult, pageIndex, false);
			}
		}

		//从服务器请求关注人列表
		FriendListHttpListener listener = new FriendListHttpListener(this,
				this.refresh, this.pageIndex);

		// The network request runs whether or not cached data was shown. The new listener carries
		// the stored refresh flag and page index through to requestPage.
		fragment.dataHelper.postForm(listener, "visitor/cms/member/friendList.htm",
				params, "visitor/cms/member/friendList.htm");
	}
}
