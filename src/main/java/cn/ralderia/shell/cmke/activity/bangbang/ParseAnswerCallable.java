/*
 * Supplier that AnswerHttpCallback hands to AsyncTaskRunner. It converts the stored response
 * string into an AppsArticle, which AnswerResultCallback then receives.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseAnswerCallable
implements ResultSupplier {
    final AnswerHttpCallback parent;
    private final String string;

    ParseAnswerCallable(AnswerHttpCallback answerHttpCallback, String string) {
        this.parent = answerHttpCallback;
        this.string = string;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.string);
    }
}
