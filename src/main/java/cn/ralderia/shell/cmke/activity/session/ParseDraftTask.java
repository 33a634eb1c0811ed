/*
 * Result supplier for the draft response: it returns AppsArticle.toPageList applied to the cleaned
 * JSON, and it keeps a DraftLoadListener parent that it never reads.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseDraftTask implements ResultSupplier {
    private final String json;
    final DraftLoadListener parent;

    ParseDraftTask(DraftLoadListener _parent, String json) {
        this.parent = _parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
