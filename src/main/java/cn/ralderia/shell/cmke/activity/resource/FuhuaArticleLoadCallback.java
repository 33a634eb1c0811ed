/*
 * Handles the HTTP reply for loading member data on CMResourceDetailForFuhuaActivity. A failure
 * shows the network-error view only while no article is shown yet; otherwise it hides the
 * placeholder so existing content stays visible.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class FuhuaArticleLoadCallback implements HttpRequestListener{

	FuhuaArticleLoadCallback(CMResourceDetailForFuhuaActivity activity, boolean refresh) {
		super();
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	 public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
	        if(this.activity.detailArticle == null) {
	            this.activity.noDataView.showNetworkError();
	        }
	        else {
	            this.activity.noDataView.hide();
	        }
	    }

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // The request URL travels with the unwrapped JSON so handleMemberResponse can tell which
        // request this reply belongs to; true is passed on each call from here.
        this.activity.handleMemberResponse(requester.requestUrl, json, true);
    }
    final CMResourceDetailForFuhuaActivity activity;
    private final boolean refresh;
}
