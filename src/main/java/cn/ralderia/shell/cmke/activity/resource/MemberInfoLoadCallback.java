package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * The class <code>MemberInfoLoadCallback</code>
 */
final class MemberInfoLoadCallback implements ResultCallback {

    final CMResourceDetailActivity owner;

    private final Map params;

    private final String articleId;

    private final boolean refresh;

    MemberInfoLoadCallback(final CMResourceDetailActivity owner, final String id, final Map params) {
	this.owner = owner;
	this.articleId = id;
	this.params = params;
	this.refresh = true;
    }

    @Override
    public final void callback(final Object body) {
	if (body != null) {
	    // An empty cached string skips loadArticle; the member request below goes out even when
	    // the cache read gave nothing.
	    final String json = (String) body;
	    if (!AppUtils.isNullOrEmpty(json))
		this.owner.loadArticle(this.articleId, json, false);
	}
	owner.httpRequest.postForm(new MemberInfoRequestCallback(this, this.refresh), "v36/visitor/cms/member/get.htm", this.params, "v36/visitor/cms/member/get.htm");
    }
}
