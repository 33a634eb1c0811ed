/*
 * Supplier that PostHttpCallback hands to AsyncTaskRunner. It converts the stored response string
 * into an AppsArticle, which PostResultCallback then receives.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParsePostCallable
implements ResultSupplier {
    final PostHttpCallback parent;
    private final String string;

    ParsePostCallable(PostHttpCallback postHttpCallback, String string) {
        this.parent = postHttpCallback;
        this.string = string;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.string);
    }
}
