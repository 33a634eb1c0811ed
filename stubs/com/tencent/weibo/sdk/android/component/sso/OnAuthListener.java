// Stand-in for the Tencent Weibo SDK (sign-in service, not rebuilt): told how a sign-in ended.
package com.tencent.weibo.sdk.android.component.sso;

public interface OnAuthListener {

	void onAuthPassed(String name, WeiboToken token);

	void onAuthFail(int result, String error);

	void onWeiboVersionMisMatch();

	void onWeiBoNotInstalled();
}
