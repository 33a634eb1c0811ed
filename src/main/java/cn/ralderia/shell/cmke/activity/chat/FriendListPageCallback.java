/*
 * Supplies a parsed page of the friend list. Each callback call turns the stored JSON into a page
 * list through AppsArticle.toPageList, so parsing happens on demand rather than at construction.
 */
package cn.ralderia.shell.cmke.activity.chat;

import java.util.Map;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

//-- 解析关注人列表数据
final class FriendListPageCallback implements ResultSupplier {
	private final String json;
	final CMChatPagerFriendListFragment fragment;

	FriendListPageCallback(CMChatPagerFriendListFragment fragment, String json) {
		this.fragment = fragment;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toPageList(this.json);
	}

}
