/*
 * Handles the result of a cache lookup for one list request. Non-empty JSON is rendered through
 * loadComments, except on a detail screen. The form is then posted with tag as both path and tag,
 * and the reply goes to ShareRequestCallback along with refresh and position.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class HtmlLoadResultCallback implements ResultCallback {
	final CMDynamicActivity activity;
	private final boolean refresh;
	private final int position;
	private final String url;
	private final Map params;
	private final String tag;

	HtmlLoadResultCallback(CMDynamicActivity activity, String url, int position, String tag, Map params,
			boolean refresh) {
		super();
		this.activity = activity;
		this.url = url;
		this.position = position;
		this.tag = tag;
		this.params = params;
		this.refresh = refresh;
	}

	@Override
	public final void callback(Object result) {
		// Show the cached page first, then always request fresh data
		if(result != null) {
			String json = (String)result;
			if(!AppUtils.isNullOrEmpty(json) && !this.activity.isDetail) {
				this.activity.loadComments(true, this.url, json, this.position, false);
			}
		}
		this.activity.primaryHelper.postForm(new ShareRequestCallback(this, this.refresh, this.position), this.tag, this.params, this.tag);
	}
}
