/*
 * Wraps the Tencent QQ SDK as a single per-process engine for QQ login, OpenID lookup, user-info
 * fetch and sharing to QQ or Qzone. getInstance builds the instance on its first call and stores
 * the latest context in a static field. Share and login calls cast that context to Activity, so it
 * must be an Activity when they run. Share results reach qqShareListener, which posts a code to
 * handler, and handler passes it to the static weiboEnginelistener. Login and user-info results go
 * straight to weiboEnginelistener or to the listener passed into each call.
 */
package cn.ralderia.shell.cmke.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.ralderia.shell.cmke.share.qq.BaseUIListener;
import cn.ralderia.shell.cmke.util.AppUtils;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.ArrayList;

public class AppsQQEngine extends AppsBaseWeiboEngine implements AppsWeiboEngine {
  
	public static QQAuth mQQAuth;
	private Tencent mTencent = null;
	private QQShare mQQShare = null;
	/**
	 * Overwritten on every getInstance call, even when the instance already exists, so later share
	 * and login calls use the most recent context.
	 */
	private static Context applicationContext;
	private static final String SCOPE = "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,upload_photo,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo";
	private static AppsQQEngine instance;

	/**
	 * Static, so every caller shares it; getInstance with a listener and setWeiboEngineListener
	 * replace it, and while it is null the events are dropped.
	 */
	static AppsWeiboEngine.AppsWeiboEngineListener weiboEnginelistener;

	/**
	 * Turns SDK share callbacks into message codes (1 success, -1 error, 2 cancel) that handler
	 * relays to the listener through its looper.
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			Message msg = new Message();
			msg.what = 2;
			handler.sendMessage(msg);
		}

		@Override
		public void onComplete(Object response) {
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}

		@Override
		public void onError(UiError e) {
			Message msg = new Message();
			msg.what = -1;
			handler.sendMessage(msg);
		}
	};

	// what: 1 share success, -1 share error, 2 cancelled
	final Handler handler = new Handler() {

		// Codes other than 1, -1 and 2 are ignored; a share cancel is reported through
		// oauthDidAuthorizeCancel, the same callback a login cancel uses.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (weiboEnginelistener != null) {
					weiboEnginelistener.uShareSuccess();
				}
			} else if (msg.what == -1) {
				if (weiboEnginelistener != null) {
					weiboEnginelistener.uShareFail();
				}
			} else if (msg.what == 2) {
				if (weiboEnginelistener != null) {
					weiboEnginelistener.oauthDidAuthorizeCancel();
				}
			}
		}
	};

	public static AppsQQEngine getInstance(Context context) {
		// String literals are interned, so every call locks the same object and only one instance
		// is ever created.
		synchronized ("AppsQQEngine") {
			applicationContext = context;
			if (instance == null) {
				instance = new AppsQQEngine(applicationContext);
			}
		}
		return instance;
	}

	public static AppsQQEngine getInstance(Context context,
			AppsWeiboEngine.AppsWeiboEngineListener l) {
		synchronized ("AppsQQEngine") {
			applicationContext = context;
			if (instance == null) {
				instance = new AppsQQEngine(applicationContext);
			}
		}
		// Set outside the lock and on every call, so passing null clears any listener set before.
		weiboEnginelistener = l;
		return instance;
	}

	/**
	 * Creates QQAuth and Tencent with the same app id, then builds QQShare from QQAuth's token, so
	 * QQAuth has to exist first.
	 */
	private AppsQQEngine(Context applicationContext) {
		setEngineType(AppsBaseWeiboEngine.QQ_TYPE);
		mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID",applicationContext);
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
				applicationContext);
		mQQShare = new QQShare(applicationContext, mQQAuth.getQQToken());
	}

	@Override
	public void share(String title, int shareType) {
	}

	@Override
	public void share(String title, String body, String identifier,
			String url, int shareType) {
		// shareType 1234 shares to Qzone with the image as a one-item list, 4321 shares to QQ with
		// the image as a single string, and any other value does nothing. A null or empty url is
		// replaced by a fixed default target URL.
		if (shareType == 1234) {
			final Bundle params = new Bundle();
			 params.putString("title", title);
			 params.putString("summary", body);
			 params.putString("targetUrl", AppUtils.isNullOrEmpty(url)?"http://www.shareapp.example":url);
			 params.putInt("req_type", 1);

			if (!AppUtils.isNullOrEmpty(identifier)) {
				ArrayList<String> imageUrl = new ArrayList<String>();
				imageUrl.add(identifier);
				params.putStringArrayList("imageUrl", imageUrl);
			}
			// Throws ClassCastException if the stored context is not an Activity.
			mTencent.shareToQzone((Activity) applicationContext, params,
			qqShareListener);
		} else if (shareType == 4321) {
			final Bundle params = new Bundle();
			 params.putString("title", title);
			 params.putString("summary",body);
			 params.putString("targetUrl", AppUtils.isNullOrEmpty(url)?"http://www.shareapp.example":url);
			 if(!AppUtils.isNullOrEmpty(identifier)){
				 params.putString("imageUrl", identifier);	 
			 }
			 params.putInt("req_type", 1);
			mTencent.shareToQQ((Activity) applicationContext, params,
					qqShareListener);
		}
	}

	@Override
	public void share(String title, String identifier, int type) {
		// Same routing as the five-argument share, but the title is fixed, the summary carries the
		// title argument and the target URL is always the default.
		if (type == 1234) {
			final Bundle params = new Bundle();
			 params.putString("title", "示例应用");
			 params.putString("summary", title);
			 params.putString("targetUrl", "http://www.shareapp.example");
			 params.putInt("req_type", 1);

			if (!AppUtils.isNullOrEmpty(identifier)) {
				ArrayList<String> imageUrl = new ArrayList<String>();
				imageUrl.add(identifier);
				params.putStringArrayList("imageUrl", imageUrl);
			}
			mTencent.shareToQzone((Activity) applicationContext, params,qqShareListener);
		} else if (type == 4321) {
			final Bundle params = new Bundle();
			 params.putString("title", "示例应用");
			 params.putString("summary", title);
			 params.putString("targetUrl", "http://www.shareapp.example");
			 params.putInt("req_type", 1);

			if (!AppUtils.isNullOrEmpty(identifier)) {
				 params.putString("imageUrl", identifier);
			}
			mTencent.shareToQQ((Activity) applicationContext, params,
			qqShareListener);
		}
	}

	@Override
	public void share(String url, Bitmap bm) {

	}

	@Override
	public void share(final String title) {
		// Sends only a title and a summary to QQ, with no target URL or image.
		final Bundle params = new Bundle();
		 params.putString("title", title);
		 params.putString("summary", title);
		 params.putInt("req_type", 1);

		mTencent.shareToQQ((Activity) applicationContext, params, qqShareListener);
	}

	@Override
	public void doLogin() {
	}

	/**
	 * appsStr, custname and books are not used.
	 */
	@Override
	public void authorize(String appsStr, String custname,
			String books) {
		

		// With a valid session, success and uCanShareHere are reported at once and the SDK login
		// is skipped; otherwise loginWithOEM runs and the anonymous listener reports the result.
		if (!mQQAuth.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onCancel() {
					Log.d("mQQAuth", "onCancel");
					if (weiboEnginelistener != null) {
						weiboEnginelistener.oauthDidAuthorizeCancel();
					}
				}

				@Override
				public void onComplete(Object values) {
					
					Log.d("mQQAuth", "登录成功");
					// Assumes the SDK delivers a JSONObject; any other type throws
					// ClassCastException.
					doComplete((JSONObject) values);

				}

				@Override
				public void onError(UiError e) {
					Log.d("mQQAuth", "onError");
					if (weiboEnginelistener != null) {
						weiboEnginelistener.oauthDidAuthorizeError("","");
					}
				}

				// Calls the two callbacks in the same order as the valid-session branch, but with
				// oauthDidAuthorizeSuccess in place of oauthDidStillAuthorizeSuccess.
				protected void doComplete(JSONObject values) {
					if (weiboEnginelistener != null) {
						weiboEnginelistener.oauthDidAuthorizeSuccess(values);
					}
					if(weiboEnginelistener!=null){
						weiboEnginelistener.uCanShareHere();
					}
				}
			};
			mTencent.loginWithOEM((Activity) applicationContext, "all", listener,"10000144","10000144","xxxx");
		} else {
			if (weiboEnginelistener != null) {
				weiboEnginelistener.oauthDidStillAuthorizeSuccess();
			}
			if(weiboEnginelistener!=null){
				weiboEnginelistener.uCanShareHere();
			}
		}
	}

	@Override
	public void exit() {
		// Logs out the QQAuth session using the stored context.
		mQQAuth.logout(applicationContext);
	}

	public void setWeiboEngineListener(
			AppsWeiboEngine.AppsWeiboEngineListener listener) {
		weiboEnginelistener = listener;
	}

	/**
	 * Returns the same listener that every share method passes to the SDK.
	 */
	public IUiListener getEngineListener() {
		return qqShareListener;
	}

	@Override
	public String getOpenID(final AppsLoginEngineListener appsLogin, Context c) {
		// Logs out any current session before a new login starts; the isSessionValid result is
		// discarded.
		mQQAuth.logout(c);
		mQQAuth.isSessionValid();
		// Both cancel and error report an empty OpenID, so callers cannot tell them apart by
		// value.
		IUiListener listener = new IUiListener() {
			@Override
			public void onCancel() {
				Log.e("AppsQQEngine onCancel", "onCancel");
				if (appsLogin != null) {
					appsLogin.didGetOpenID("");
				}
			}

			// 第三方QQ登陆界面点击确认后自动执行onComple, 并返回json data
			@Override
			public void onComplete(Object values) {
				Log.e("AppsQQEngine onComplete", "onComplete");
				// The response's string form is parsed by AppsAuthResult.toResult, and only its
				// openid is passed on.
				AppsAuthResult tResult = AppsAuthResult.toResult(values
						.toString());
				if (appsLogin != null) {
					appsLogin.didGetOpenID(tResult.getOpenid());
				}
			}

			@Override
			public void onError(UiError e) {
				Log.e("AppsQQEngine onError", "onError" + e);
				if (appsLogin != null) {
					appsLogin.didGetOpenID("");
				}
			}

		};
		String ascope = "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,upload_photo,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo";
		// Login runs on the stored applicationContext; the c argument is only used for the logout.
		mQQAuth.login((Activity) applicationContext, ascope, listener);
		// Always returns "" at once; the real OpenID arrives later through didGetOpenID.
		return "";
	}

	@Override
	public void getUserInfo(final AppsAPIListener listener) {
		UserInfo info = new UserInfo(applicationContext, mQQAuth.getQQToken());
		// Only onComplete is overridden here, so error and cancel are left to BaseUIListener's own
		// handling.
		info.getUserInfo(new BaseUIListener(applicationContext,
				"get_simple_userinfo") {
			@Override
			public void onComplete(Object response) {
				if(listener!=null){
					listener.getUserInfo(response);
				}
			}
		});
	}

	@Override
	public void getUserInfo(final AppsLoginEngineListener listener) {
		// On error or cancel the listener gets null; on success it gets the response string parsed
		// into an AppsAuthResult.
		UserInfo mInfo = new UserInfo(applicationContext, mQQAuth.getQQToken());

		mInfo.getUserInfo(new IUiListener() {

			@Override
			public void onError(UiError error) {
				Log.e("AppsQQEngine onError", "onError" + error);
				if(listener!=null){
					listener.didGetUserInfo(null);
				}
			}

			@Override
			public void onComplete(Object response) {

				Log.e("AppsQQEngine onComplete", "onComplete" + response);

				AppsAuthResult result = AppsAuthResult.toResult(response
						.toString());


				if(listener!=null){
					listener.didGetUserInfo(result);
				}
			}

			@Override
			public void onCancel() {

				Log.e("AppsQQEngine onCancel", "onCancel");
				if(listener!=null){
					listener.didGetUserInfo(null);
				}
			}
		});

	}
}
