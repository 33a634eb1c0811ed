/*
 * Runs a social-login screen where the user picks QQ, Weibo or WeChat, or switches to phone login.
 * A provider tap stores loginType and asks that provider's engine for an open id. fetchUserInfo,
 * startRegister and requestLogin all branch on loginType, and requestLogin sends the shared openid
 * to visitor/member/login.htm. startRegister opens the registration screen under request code 111,
 * and a RESULT_OK from it closes this screen. finishLogin loads the message count, broadcasts the
 * login notification and closes the screen.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.share.AppsQQEngine;
import cn.ralderia.shell.cmke.share.AppsSinaWeiboEngine;
import cn.ralderia.shell.cmke.share.AppsWeChatEngine;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMSessionLogin2Activity extends CMRootActivity implements View.OnClickListener {
	
	private RelativeLayout rootLayout;
	private Button qqButton;
	private Button wechatButton;
	private Button weiboButton;
	private Button phoneButton;
	private Button closeButton;
	
	/**
	 * Provider code: 1 QQ, 2 Weibo, 3 WeChat, and 0 until a provider is tapped. It picks the
	 * engine in fetchUserInfo and the gender mapping in startRegister, and it is sent as
	 * accreditType, so it must be set before any of these run.
	 */
	private int loginType = 0;
	/**
	 * Provider open id, sent as accreditId and stored on the registration detail. It starts empty
	 * and this class never assigns it; it is package-visible, so classes in this package can fill
	 * it before it is read.
	 */
	String openid = "";
	
	/**
	 * Cancelling the loading dialog marks the pending request finished; requestLogin posts only
	 * while httpRequest reports it is not busy.
	 */
	@Override
	public void onCancelLoadingDialog2() {
		httpRequest.markFinished();
	}
	
	@Override
	public void onNewIntent(Intent intent){
	    super.onNewIntent(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 111 is the registration screen started by startRegister. RESULT_OK there
		// closes this screen as well; any other result leaves it open.
		if (Activity.RESULT_OK == resultCode && 111 == requestCode) {
			finish();
		}
    }
    
	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		
		// Each provider branch records loginType before asking its engine for an open id, so the
		// later fetchUserInfo, startRegister and requestLogin calls act on the matching provider.
		if (view == qqButton) {
			loginType = 1;
			
			AppsQQEngine.getInstance(this).getOpenID(new Login2OpenIdTracingListener(CMSessionLogin2Activity.this), this);
		} else if (view == weiboButton) {
			loginType = 2;
			
			AppsSinaWeiboEngine.getInstance(this).getOpenID(new Login2OpenIdListener(CMSessionLogin2Activity.this), this);
		} else if (view == wechatButton) {
			loginType = 3;
			
			AppsWeChatEngine.getInstance(this).getOpenID(new Login2OpenIdHandler(CMSessionLogin2Activity.this), this);
		} else if (view == closeButton) {
			finish();
		} else if (view == phoneButton) {
			// Phone login replaces this screen: it is started without waiting for a result, and
			// this activity finishes at once.
			Intent intent = new Intent(CMSessionLogin2Activity.this, CMSessionPhoneLoginActivity.class);
			startActivity(intent);
			
			finish();
		} else if (view == rootLayout) {
			finish();
		}
	}
	
	/**
	 * Routes the user-info request to the engine that matches loginType, each with its own
	 * listener. QQ and Weibo show a loading dialog first and WeChat does not; loginType 0 does
	 * nothing.
	 */
	public final void fetchUserInfo() {
		if (loginType == 1) {
			showLoading2(this, "获取授权信息...");
			
			AppsQQEngine.getInstance(this).getUserInfo(new Login2QqUserInfoListener(this));
		} else if (loginType == 2) {
			showLoading2(this, "获取授权信息...");
			
			AppsSinaWeiboEngine.getInstance(this).getUserInfo(new Login2WeiboUserInfoListener(this));
		} else if (loginType == 3) {
			AppsWeChatEngine.getInstance(this).getUserInfo(new Login2WeixinUserInfoListener(this));
		}
	}
	
	/**
	 * Packs the profile into an AppsArticle and opens registration under request code 111. QQ
	 * gender is stored as given. Weibo maps lowercase "m" to 男 and WeChat maps "1" to 男, with any
	 * other value becoming 女; for example, Weibo "M" becomes 男 and WeChat "2" becomes 女. For Weibo
	 * and WeChat, gender must not be null, because toLowerCase is called on it.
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
        
        Intent intent = new Intent(CMSessionLogin2Activity.this, CMSessionRegisterActivity.class);
        intent.putExtra("detail", detail);
        // loginType is sent as a string, so 3 becomes "3".
        intent.putExtra("loginType", loginType + "");
		
		startActivityForResult(intent, 111);
	}
	
	public final void requestLogin() {
        // Nothing is posted while a request is in flight, so repeated taps do not send duplicate
        // logins.
        if(!httpRequest.isBusy()) {
		    	showLoading2(this, "验证中...");
			
            Map<String, String> params = new HashMap<String, String>();
            String accreditType = loginType + "";
            String accreditId = openid;
            
            // Coordinates come from preferences with "0.0" as the default; an unset value
            // therefore parses to 0.
            String longitudeStr = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLatitude", "0.0", 5);
            String latitudeStr = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLongitude", "0.0", 5);
            
            String model = "";
            String system = "";
            String systemName = "";
            
            // If reading a device field throws, it stays an empty string and the request still
            // goes out.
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
            // The longitude key is added only when both parsed values are nonzero; for example, a
            // stored "0.0" on either side leaves it out.
            if (AppUtils.toDoubleOrZero(longitudeStr) != 0 && AppUtils.toDoubleOrZero(latitudeStr) != 0) {
            	params.put("latitude", longitudeStr);
            	params.put("longitude", latitudeStr);
            }
            
            params.put("accreditType", accreditType);
            params.put("accreditId", accreditId);
            httpRequest.postForm(new Login2HttpCallback(this, accreditType), "visitor/member/login.htm", params, "visitor/member/login.htm");
        }
	}
	
	/**
	 * Runs after a successful login: loads the message count for the current member, broadcasts
	 * RECEIVE_LOGIN_NOTIFICATION to any listening screens, then closes this one.
	 */
	public final void finishLogin() {
		//加载消息总数
        ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
	    
        Intent intent = new Intent();
        intent.setAction("RECEIVE_LOGIN_NOTIFICATION");
        CMSessionLogin2Activity.this.sendBroadcast(intent);
        
        finish();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before content is set, so it comes ahead of super.onCreate
		// and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_login);
        
        // All five buttons and the root layout are bound to this activity's onClick, which tells
        // them apart by reference.
        qqButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.qqButton, this);
        
        wechatButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.wechatButton, this);
        
        weiboButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.weiboButton, this);
        
        phoneButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.phoneButton, this);
        
        closeButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.closeButton, this);
        
        rootLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.rootLayout, this);
    }
}
