/*
 * Main settings screen. onCreate attaches one shared click listener to nine tappable rows and a
 * separate listener to the logout button. It also shows the app version from resources and starts
 * a version check without a spinner. Version checks go through the visitor reporter with a
 * VersionCheckCallback. showUpdateDialog turns an empty URL into a "latest version" toast and a
 * non-empty URL into a confirm dialog. Row 6 is shown only for a logged-in user, and row 10 only
 * when the stored login type is "0".
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.util.VisitorReporter;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;

public class CMSessionUserCenterSettingActivity extends CMRootActivity{

	RelativeLayout touchLayout1;
	RelativeLayout touchLayout2;
	RelativeLayout touchLayout3;
	RelativeLayout touchLayout4;
	RelativeLayout touchLayout5;
	RelativeLayout touchLayout6;
	RelativeLayout touchLayout7;
	RelativeLayout touchLayout9;
	RelativeLayout touchLayout10;
	TextView  versionTextView;
	
	String lastVersion = "";
	String lastUpdateTime = "";

		
	/**
	 * A null or empty appUrl is treated as already up to date and only shows a centered toast.
	 * Otherwise the confirm button opens appUrl through OpenUrlListener, and the cancel button
	 * goes to SettingDismissListener.
	 */
	public final void showUpdateDialog(final String appUrl)
	{
		 if (AppUtils.isNullOrEmpty(appUrl)){
			ToastHelper.showCenteredMessage(this, "当前已是最新版本");
        }
		 else 
		 {
			 CustomDialogBuilder builder = new CustomDialogBuilder(this);
        	 builder.setDefaultTitle();
        	 builder.setMessage("检测到新版本,是否更新版本?");
         	 builder.setConfirmButton("更新版本",new OpenUrlListener(this,appUrl) );
        	 builder.setCancelButton("下次再说", new SettingDismissListener(this));
             builder.create().show();
		 }
     }
      
	/**
	 * A new VersionCheckCallback is built for each call and receives the same isShowLoading flag
	 * that decided whether the spinner appeared.
	 */
	public final void checkVersion(boolean isShowLoading)
	{
		if (isShowLoading) showLoading2(this,"检测中...");
		
		VisitorReporter.getInstance(this).reportVisitWithCallback(new VersionCheckCallback(this,isShowLoading));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_center_setting);
		
		super.initBackListener(false);
		setNavigationBarTitle(R.string.apps_session_user_center_setting_title);
		
		touchLayout1 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout1);
		touchLayout2 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout2);
		touchLayout3 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout3);
		touchLayout4 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout4);
		touchLayout5 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout5);
		touchLayout6 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout6);
		touchLayout7 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout7);
		touchLayout9 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout9);
		touchLayout10 = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout10);
		
		versionTextView = ViewUtils.getInstance().findTextView(this,R.id.versionTextView);
		
		SettingClickListener listener = new SettingClickListener(this);
		touchLayout1.setOnClickListener(listener);
		touchLayout2.setOnClickListener(listener);
		touchLayout3.setOnClickListener(listener);
		touchLayout4.setOnClickListener(listener);
		touchLayout5.setOnClickListener(listener);
		touchLayout6.setOnClickListener(listener);
		touchLayout7.setOnClickListener(listener);
		touchLayout9.setOnClickListener(listener);
		touchLayout10.setOnClickListener(listener);
		
		ViewUtils.getInstance().findButtonAndBindClick(this,R.id.logoutButton,new LogoutClickListener(this));
		
		// The label is "当前版本: V" followed by the app_version string resource, not the version name
		// from the package manager.
		versionTextView.setText("当前版本: V" + AppUtils.getString2(getApplicationContext(), R.string.app_version));
		
		// 检测版本更新
		checkVersion(false);
		
		
		
		// 根据登录状态显示或隐藏
		if (LoginSession.isLoggedIn(this))
		{
			touchLayout6.setVisibility(View.VISIBLE);
		}
		else {
			touchLayout6.setVisibility(View.GONE);
		}
		
		// 根据登录类型显示或隐藏
		String type = (String)PrefsUtil.getPref(this, "cmke.data", "currentLoginType", "0", 5);
		if (AppUtils.isEqualTrimmed(type, "0")) {
			touchLayout10.setVisibility(View.VISIBLE);
		}
		else {
			touchLayout10.setVisibility(View.GONE);
		}
	}
	
	
}
