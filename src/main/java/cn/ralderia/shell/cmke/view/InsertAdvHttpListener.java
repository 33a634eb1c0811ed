/*
 * HTTP listener for the insert-advert request. On failure it hides the view entirely. On success
 * it strips a function wrapper from the response and passes the resulting JSON, together with the
 * request URL, to AppsInsertAdvView.refreshAdvert.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.HttpRequestListener;

final class InsertAdvHttpListener implements HttpRequestListener {

	final AppsInsertAdvView view;
	
	InsertAdvHttpListener(AppsInsertAdvView view){
		this.view = view;
	}
	
	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		// GONE also removes the view's space from the layout, not just its drawing.
		view.setVisibility(View.GONE);
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {  
		String jsonStr = AppUtils.removeFunctionWrapper(response,"null");
		AppsInsertAdvView.refreshAdvert(view,requester.requestUrl,jsonStr);
	}
}
