package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Background step that parses the follow response into an AppsArticle for CreatorFragmentFollowResultCallback.
 */
final class CreatorFragmentFollowParseTask implements ResultSupplier {
    final FollowHttpListener outer;
    private final String json;

    CreatorFragmentFollowParseTask(FollowHttpListener outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
