/*
 * Background step of the zan request that parses the unwrapped JSON response into an AppsArticle.
 * DynamicReplyCallback passes it to the async runner together with ReplyResultCallback.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ReplyParseCallback implements ResultSupplier {
    private final String json;
    final DynamicReplyCallback parent;

    ReplyParseCallback(final DynamicReplyCallback parent, final String json) {
        this.parent = parent;
        this.json = json;
    }

    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
