// Stand-in for the Tencent Weibo SDK (share service, not rebuilt): told how a call ended.
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {

	void onResult(Object result);
}
