// Stand-in for the Tencent Weibo SDK (sign-in service, not rebuilt): the token a sign-in hands
// back.
package com.tencent.weibo.sdk.android.component.sso;

public class WeiboToken {

	public String accessToken;
	public long expiresIn;
	public String openID;
	public String refreshToken;
}
