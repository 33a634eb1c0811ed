/*
 * ResultCallback that first shows cached JSON through loadArticle with false, if the text is
 * non-empty. It then posts the v32/visitor/member/get.htm form request, whose response goes to
 * OriginMemberResponseHandler. A null value skips both steps. An empty string skips only the cache
 * display and still posts the request.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class OriginMemberFetcher implements ResultCallback {
    final CMResourceDetailActivityV36Origin origin;
    private final String url;
    private final Map params;
    private final boolean refresh;

    OriginMemberFetcher(CMResourceDetailActivityV36Origin origin, String url, Map params) {
        this.origin = origin;
        this.url = url;
        this.params = params;
        // refresh is fixed to true, so each OriginMemberResponseHandler created here receives
        // true.
        this.refresh = true;
    }

    @Override
    public final void callback(Object cachedJson) {
        if (cachedJson != null) {
            String json = (String) cachedJson;
            if (!AppUtils.isNullOrEmpty(json)) {
                origin.loadArticle(url, json, false);
            }
            origin.httpRequest.postForm(new OriginMemberResponseHandler(this, refresh), "v32/visitor/member/get.htm", params, "v32/visitor/member/get.htm");
        }
    }
}
