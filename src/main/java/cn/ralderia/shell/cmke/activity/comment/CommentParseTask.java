/*
 * Holds the background work for the comment path: it turns the unwrapped response text into an
 * AppsArticle. It is paired with CommentCreateResultCallback in the same runAsync call.
 */
package cn.ralderia.shell.cmke.activity.comment;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CommentParseTask implements ResultSupplier {
    final CommentCreateListener listener;
    private final String data;

    CommentParseTask(CommentCreateListener commentCreateListener, String data) {
        this.listener = commentCreateListener;
        this.data = data;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.data);
    }
}
