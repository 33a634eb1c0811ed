/*
 * Runs the main login screen with WeChat, QQ and phone entries plus a browse button that leaves
 * without logging in. A provider tap sets loginType and requests an open id; fetchUserInfo,
 * startRegister and requestLogin then branch on that code and on the shared openid. Phone login
 * and registration both start under request code 0, and a RESULT_OK from either is passed on to
 * this screen's caller. finishLogin records an analytics event, refreshes message data, sends
 * three broadcasts and closes the screen.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.FinishCallback;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.share.AppsQQEngine;
import cn.ralderia.shell.cmke.share.AppsSinaWeiboEngine;
import cn.ralderia.shell.cmke.share.AppsWeChatEngine;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class CMSessionLoginActivity extends CMRootActivity implements View.OnClickListener {
	
	private RelativeLayout qqLayout;
	private RelativeLayout wechatLayout;
	private RelativeLayout phoneLayout;
	private Button browseButton;
	
	/**
	 * Provider code used for branching and sent as accreditType. The click handler sets it to 3
	 * for WeChat, 1 for QQ and 0 for phone.
	 */
	private int loginType = 0;
	/**
	 * Open id sent as accreditId and stored on the registration detail. It starts empty and is
	 * package-visible, so other classes in this package can set it.
	 */
	String openid = "";
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Phone login and registration share request code 0. A RESULT_OK from either is returned
		// to this activity's caller with the original intent and the screen closes; other results
		// keep it open, and super is not called.
		if (Activity.RESULT_OK == resultCode && 0 == requestCode) {
			setResult(Activity.RESULT_OK, getIntent());
			
			finish();
		}
    }
	
	@Override
	public void onBackPressed() {
		// Back is routed through the browse button's click, so it takes the same onClick path and
		// closes the screen.
		browseButton.performClick();
	}
	
	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		
		if (view == wechatLayout) {
			loginType = 3;
			
			AppsWeChatEngine.getInstance(this).getOpenID(new LoginOpenIdListener(CMSessionLoginActivity.this), this);
		} else if (view == qqLayout) {
			loginType = 1;
			
			AppsQQEngine.getInstance(this).getOpenID(new LoginOpenIdTracingListener(CMSessionLoginActivity.this), this);
		} else if (view == phoneLayout) {
			// Phone login resets loginType to 0 and waits for a result under request code 0, so
			// this screen stays open until that flow reports back.
			loginType = 0;
			
			Intent intent = new Intent(CMSessionLoginActivity.this, CMSessionPhoneLoginActivity.class);
			startActivityForResult(intent, 0);
		} else if (view == browseButton) {
			finish();
		} 
    }
	
	/**
	 * Chooses the engine and listener by loginType. QQ and Weibo show a loading dialog first and
	 * WeChat does not; 0 does nothing.
	 */
	public final void fetchUserInfo() {
		if (loginType == 1) {
			showLoading2(this, "获取授权信息...");
			
			AppsQQEngine.getInstance(this).getUserInfo(new LoginQqUserInfoListener(this));
		} else if (loginType == 2) {
			showLoading2(this, "获取授权信息...");
			
			AppsSinaWeiboEngine.getInstance(this).getUserInfo(new LoginWeiboUserInfoListener(this));
		} else if (loginType == 3) {
			AppsWeChatEngine.getInstance(this).getUserInfo(new LoginWeixinUserInfoListener(this));
		}
	}
	
	/**
	 * Builds the registration detail and opens CMSessionRegisterPhoneStep2Activity under request
	 * code 0, so a successful registration ends this screen through onActivityResult. For WeChat,
	 * "1" maps to 男 and anything else to 女; for example, "2" gives 女. For loginType 0, no sex is
	 * set.
	 */
	public final void startRegister(String nickname, String figureurl, String gender) {
		AppsArticle detail = new AppsArticle();
        detail.setMemberName(nickname);
        detail.setMemberImg(figureurl);
        detail.setOpenid(openid);
        
        String url = openid;
        if (loginType == 1) {
        	detail.setSex(gender);
        } else if (loginType == 2){
        	if (AppUtils.isEqualTrimmed(gender.toLowerCase(), "m")) {
        		detail.setSex("男");
        	} else {
        		detail.setSex("女");
        	}
        } else if (loginType == 3){
        	if (AppUtils.isEqualTrimmed(gender.toLowerCase(), "1")) {
        		detail.setSex("男");
        	} else {
        		detail.setSex("女");
        	}
        }
        
        Intent intent = new Intent(CMSessionLoginActivity.this, CMSessionRegisterPhoneStep2Activity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("loginType", loginType + "");
		
		startActivityForResult(intent, 0);
	}
	
	public final void requestLogin() {
        // The busy check keeps a second tap from posting another login while one is pending.
        if(!httpRequest.isBusy()) {
		    showLoading2(this, "验证中...");
			
            Map<String, String> params = new HashMap<String, String>();
            
            String accreditType = loginType + "";
            String accreditId = openid;
            
            // An unset stored location defaults to "0.0", which parses to 0.
            String longitudeStr = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLatitude", "0.0", 5);
            String latitudeStr = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLongitude", "0.0", 5);
            
            String model = "";
            String system = "";
            String systemName = "";
            
            // If reading the device fields throws, they stay empty and the form is still sent.
            try {
            	Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            	model = Build.MODEL;
            	systemName = Build.VERSION.RELEASE;
            	system = Build.VERSION.SDK;
            } catch (Exception exception) {
            	exception.printStackTrace();
            }
            
			params.put("version", AppUtils.getString2(this, R.string.app_version));
			params.put("token", DeviceUtil.getInstance().getDeviceId(this));
			DeviceUtil.getInstance();
			params.put("platform", "Android");
			params.put("system", system);
			params.put("systemName", systemName);
			params.put("model", model);
			params.put("latitude", longitudeStr);
            // Longitude is added only when both parsed coordinates are nonzero.
            if (AppUtils.toDoubleOrZero(longitudeStr) != 0 && AppUtils.toDoubleOrZero(latitudeStr) != 0) {
            	params.put("latitude", longitudeStr);
            	params.put("longitude", latitudeStr);
            }
            
            params.put("accreditType", accreditType);
            params.put("accreditId", accreditId);
            httpRequest.postForm(new LoginHttpCallback(this, accreditType), "visitor/member/login.htm", params, "visitor/member/login.htm");
        }
	}
	
	/**
	 * Post-login steps in order: record the Umeng login event, load the message count, sync the
	 * server date with no callback, then send three broadcasts before closing.
	 */
	public final void finishLogin() {
		MobclickAgent.onEvent(this, Constants.levelTwo, Constants.loginEvent);
        
		//加载消息总数
        ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
        
        // A null FinishCallback means nothing here waits for the date sync to finish.
        ArticleManager.getInstance(this).syncSysdate((FinishCallback) null);
		
        Intent intent = new Intent();
        intent.setAction("RECEIVE_LOGIN_NOTIFICATION");
        CMSessionLoginActivity.this.sendBroadcast(intent);
	    
        // Asks listening screens to switch to tab index 2.
        Intent intent2 = new Intent();
        intent2.putExtra("tabIndex", 2);
        intent2.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
        CMSessionLoginActivity.this.sendBroadcast(intent2);
        
        Intent intent3 = new Intent();
        intent3.setAction("RECEIVE_CHOOSE_PROJECT_TAB");
        CMSessionLoginActivity.this.sendBroadcast(intent3);
        
        finish();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_login2);
        
        // The browse button and all three layouts are bound to onClick, which compares views by
        // reference.
        browseButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.browseButton, this);
        
        wechatLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.wechatLayout, this);
        
        qqLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.qqLayout, this);
        
        phoneLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.phoneLayout, this);
    }
}
