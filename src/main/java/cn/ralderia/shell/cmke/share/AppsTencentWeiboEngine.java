/*
 * Posts text or text-plus-image updates to Tencent Weibo through the Tencent SDK, and runs the SSO
 * sign-in that saves the access token those posts need. One instance is created lazily. Every
 * getInstance call overwrites the static context, and the two-argument form also overwrites the
 * listener, so the latest caller's values serve all later calls. Each share method reads
 * "ACCESS_TOKEN" from persistent storage. Without a token it reports oauthDidNotAuthorize; with
 * one it posts via WeiboAPI, and the SDK callback turns the result into a message code (1 or -1)
 * that the handler maps to uShareSuccess or uShareFail.
 */
package cn.ralderia.shell.cmke.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class AppsTencentWeiboEngine extends AppsBaseWeiboEngine implements
		AppsWeiboEngine {

	/**
	 * Static, so every caller shares it. It is replaced by the two-argument getInstance and by
	 * setWeiboEngineListener. Each use checks it for null, because the one-argument getInstance
	 * never sets it.
	 */
	static AppsWeiboEngineListener weiboEnginelistener;
	/**
	 * Used for token storage, the SDK calls and starting the Authorize activity, so getInstance
	 * must run before any other method.
	 */
	static Context applicationContext;
	private static AppsTencentWeiboEngine instance;

	private AppsTencentWeiboEngine() {
		super();
		super.setEngineType(2);
	}

	public static AppsTencentWeiboEngine getInstance(Context context) {
		// String literals are interned, so every caller locks the same object. The lock guards
		// only the creation check; the field assignments below run outside it.
		synchronized ("AppsTencentWeiboEngine") {
			if (instance == null) {
				instance = new AppsTencentWeiboEngine();
			}
		}
		applicationContext = context;
		return instance;

	}

	public static AppsTencentWeiboEngine getInstance(Context context,
			AppsWeiboEngineListener listener) {
		synchronized ("AppsTencentWeiboEngine") {
			if (instance == null) {
				instance = new AppsTencentWeiboEngine();
			}
		}
		applicationContext = context;
		weiboEnginelistener = listener;
		return instance;

	}

	@Override
	public void share(String content) {
		// A missing or empty token means authorize has not saved one yet. In that case nothing is
		// posted and the listener is told instead.
		String accessToken = Util.getSharePersistent(applicationContext,
				"ACCESS_TOKEN");
		if (null == accessToken || "".equals(accessToken)) {
			if (weiboEnginelistener != null) {
				weiboEnginelistener.oauthDidNotAuthorize();
			}
		} else {
			AccountModel myAccountAPI = new AccountModel(accessToken);
			WeiboAPI weiboAPI = new WeiboAPI(myAccountAPI);
			weiboAPI.addWeibo(applicationContext, content, "json", 0.0, 0.0, 0,
					0, new HttpCallback() {

						@Override
						public void onResult(Object object) {

							// A null result sends no message, so the listener hears neither
							// success nor failure.
							if (object != null) {
								ModelResult result = (ModelResult) object;
								// Expiry is checked before success. An expired result is reported
								// as code -1, and only a successful result that has not expired
								// yields 1.
								if (result.isExpires()) {
									Message message = new Message();
									message.what = -1;
									// The outcome is delivered through the handler's looper rather
									// than by calling the listener from inside the SDK callback.
									handler.sendMessage(message);
								} else {
									if (result.isSuccess()) {
										Message message = new Message();
										message.what = 1;
										handler.sendMessage(message);
									} else {
										Message message = new Message();
										message.what = -1;
										handler.sendMessage(message);
									}
								}
							}
						}

					}, null, 4);
		}
	}

	@Override
	public void share(String content, Bitmap img) {
		String accessToken = Util.getSharePersistent(applicationContext,
				"ACCESS_TOKEN");
		if (null == accessToken || "".equals(accessToken)) {
			if (weiboEnginelistener != null) {
				weiboEnginelistener.oauthDidNotAuthorize();
			}
		} else {
			// A null image falls back to the text-only share, which reads the token again.
			if (null == img) {
				share(content);
			} else {
				AccountModel myAccountAPI = new AccountModel(accessToken);
				WeiboAPI weiboAPI = new WeiboAPI(myAccountAPI);
				weiboAPI.addPic(applicationContext, content, "json", 0.0, 0.0,
						img, 0, 0, new HttpCallback() {
							@Override
							public void onResult(Object object) {
								if (object != null) {
									ModelResult result = (ModelResult) object;
									if (result.isExpires()) {
										Message message = new Message();
										message.what = -1;
										handler.sendMessage(message);
									} else {
										if (result.isSuccess()) {
											Message message = new Message();
											message.what = 1;
											handler.sendMessage(message);
										} else {
											Message message = new Message();
											message.what = -1;
											handler.sendMessage(message);
										}
									}
								}
							}
						}, null, 4);
			}
		}
	}

	/**
	 * Any code other than 1 counts as failure. Because no looper is passed, the handler binds to
	 * the looper of the thread that built the instance.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (weiboEnginelistener != null) {
					weiboEnginelistener.uShareSuccess();
				}
			} else {
				if (weiboEnginelistener != null) {
					weiboEnginelistener.uShareFail();
				}
			}
		};
	};

	@Override
	public void share(String bodytext, int count) {
		String accessToken = Util.getSharePersistent(applicationContext,
				"ACCESS_TOKEN");
		if (null == accessToken || "".equals(accessToken)) {
			if (weiboEnginelistener != null) {
				weiboEnginelistener.oauthDidNotAuthorize();
			}
		} else {
			AccountModel myAccountAPI = new AccountModel(accessToken);
			WeiboAPI weiboAPI = new WeiboAPI(myAccountAPI);
			weiboAPI.addWeibo(applicationContext, bodytext, "json", 0.0, 0.0, 0,
					0, new HttpCallback() {

						@Override
						public void onResult(Object object) {
							if (object != null) {
								ModelResult result = (ModelResult) object;
								if (result.isExpires()) {
									Message message = new Message();
									message.what = -1;
									handler.sendMessage(message);
								} else {
									if (result.isSuccess()) {
										Message message = new Message();
										message.what = 1;
										handler.sendMessage(message);
									} else {
										Message message = new Message();
										message.what = -1;
										handler.sendMessage(message);
									}
								}
							}
						}

					}, null, 4);
		}
	}

	@Override
	public void share(String bodytext, String urlImageString, int count) {

	}

	@Override
	public void share(String bodytext, String urlImageString, String url,
			String name, int count) {

	}

	@Override
	public void getUserInfo(AppsAPIListener apiListener) {

	}

	/**
	 * Replaces the shared listener for every later callback, including callbacks from requests
	 * already in flight.
	 */
	public void setWeiboEngineListener(AppsWeiboEngineListener listener) {
		weiboEnginelistener = listener;
	}

	@Override
	public void exit() {
		// Unregister errors are caught and printed, so exit never throws. The stored token is left
		// untouched.
		try {
			AuthHelper.unregister(applicationContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void authorize(String appID, String directAdress, String permission) {
		// A non-numeric appID throws NumberFormatException here, before anything is registered.
		long appID_long = Long.valueOf(appID);
		String accessToken = Util.getSharePersistent(applicationContext,
				"ACCESS_TOKEN");
		// SSO registration runs only when no token is stored. Otherwise the listener is told at
		// once that sharing is possible.
		if (null == accessToken || "".equals(accessToken)) {
			AuthHelper.register(applicationContext, appID_long, directAdress,
					new OnAuthListener() {

						@Override
						public void onAuthPassed(String name, WeiboToken token) {
							// These keys are saved for later reads; "ACCESS_TOKEN" is the one
							// every share method checks.
							Util.saveSharePersistent(applicationContext,
									"ACCESS_TOKEN", token.accessToken);
							Util.saveSharePersistent(applicationContext,
									"EXPIRES_IN",
									String.valueOf(token.expiresIn));
							Util.saveSharePersistent(applicationContext,
									"OPEN_ID", token.openID);
							Util.saveSharePersistent(applicationContext,
									"REFRESH_TOKEN", token.refreshToken);
							Util.saveSharePersistent(
									applicationContext,
									"CLIENT_ID",
									Util.getConfig().getProperty("APP_KEY"));
							// Stored in whole seconds, e.g. 1234567 ms becomes "1234".
							Util.saveSharePersistent(applicationContext,
									"AUTHORIZETIME",
									String.valueOf(System.currentTimeMillis() / 1000L));
							// Reads the token back from storage, so the listener receives the
							// stored value.
							String s = Util.getSharePersistent(
									applicationContext, "ACCESS_TOKEN");
							if (weiboEnginelistener != null) {
								weiboEnginelistener
										.oauthDidAuthorizeSuccess(s);
							}

							if (weiboEnginelistener != null) {
								weiboEnginelistener.uCanShareHere();
							}
						}

						@Override
						public void onAuthFail(int result, String err) {

							if (weiboEnginelistener != null) {
								// The SDK's error code and message are passed together as an
								// Object array {result, err}.
								weiboEnginelistener
										.oauthDidAuthorizeError(new Object[] {
												result, err });
							}
						}

						@Override
						public void onWeiboVersionMisMatch() {

							// When the Weibo client is missing or its version does not match, the
							// SDK's own Authorize activity is opened instead.
							Intent intent = new Intent(applicationContext,
									Authorize.class);
							applicationContext.startActivity(intent);
						}

						@Override
						public void onWeiBoNotInstalled() {

							Intent intent = new Intent(applicationContext,
									Authorize.class);
							applicationContext.startActivity(intent);
						}
					});
			// Runs after register, so the listener registered above receives the outcome.
			AuthHelper.auth(applicationContext, "");
		} else {
			if (weiboEnginelistener != null) {
				weiboEnginelistener.uCanShareHere();
 
			}
		}
	}
}
