// Stand-in for the Tencent Weibo SDK (share service, not rebuilt): a post with a token is answered
// as done, on the main thread, and goes nowhere, since nothing may reach a network; a post without
// one fails.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI {

	private final AccountModel account;

	public WeiboAPI(AccountModel account) {
		this.account = account;
	}

	public void addWeibo(Context context, String content, String format, double longitude, double latitude,
			int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> resultClass, int resultType) {
		answer(callback);
	}

	public void addPic(Context context, String content, String format, double longitude, double latitude,
			Bitmap picture, int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> resultClass,
			int resultType) {
		answer(callback);
	}

	private void answer(final HttpCallback callback) {
		final String token = account.getAccessToken();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(new ModelResult(token != null && token.length() > 0, false));
			}
		});
	}
}
