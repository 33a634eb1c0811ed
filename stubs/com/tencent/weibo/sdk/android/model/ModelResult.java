// Stand-in for the Tencent Weibo SDK (share service, not rebuilt): how a post ended.
package com.tencent.weibo.sdk.android.model;

public class ModelResult {

	private final boolean success;
	private final boolean expires;

	public ModelResult(boolean success, boolean expires) {
		this.success = success;
		this.expires = expires;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isExpires() {
		return expires;
	}
}
