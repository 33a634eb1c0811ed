package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Parses the friend request reply into an AppsArticle whose status FriendAddResultCallback checks.
 */
final class FriendAddParseCallback implements ResultSupplier {
    final FriendAddHttpListener parent;
    private final String json;

    FriendAddParseCallback(FriendAddHttpListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
