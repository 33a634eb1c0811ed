/*
 * Shows the logged-in member's profile header (photo, name and city) above seven tappable rows.
 * onCreate binds the views and gives all seven rows one shared InfoManageClickListener. It then
 * posts a form request to visitor/cms/member/get.htm with the current member id, handing the
 * response to an InfoManageHttpListener built on this activity. showUserInfo fills the header from
 * an AppsArticle. It touches the views bound in onCreate, so it is only usable after onCreate has
 * run.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

//信息管理
public class CMSessionUserCenterInfoManageActivity extends CMRootActivity {

	/**
	 * The first six rows are package-visible while the seventh is private, and all seven get the
	 * same listener.
	 */
	RelativeLayout touchLayout1, touchLayout2, touchLayout3, touchLayout4,
			touchLayout5, touchLayout6;// 触屏层
	private RelativeLayout touchLayout7;
	
	private AppsImageView userPhotoView;
	private TextView userNameView, userCityView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_center_info_manage);
		super.initBackListener(false);//设置页面标题栏
		setNavigationBarTitle(R.string.apps_session_user_center_info_manage_title);
		
		//获取控件元素
		ViewUtils vu = ViewUtils.getInstance();
		touchLayout1 = vu.findRelativeLayout(
				CMSessionUserCenterInfoManageActivity.this, R.id.touchLayout1);
		vu = ViewUtils.getInstance();
		touchLayout2 = vu.findRelativeLayout(
				CMSessionUserCenterInfoManageActivity.this, R.id.touchLayout2);
		vu = ViewUtils.getInstance();
		touchLayout3 = vu.findRelativeLayout(
				CMSessionUserCenterInfoManageActivity.this, R.id.touchLayout3);
		vu = ViewUtils.getInstance();
		touchLayout4 = vu.findRelativeLayout(
				CMSessionUserCenterInfoManageActivity.this, R.id.touchLayout4);
		vu = ViewUtils.getInstance();
		touchLayout5 = vu.findRelativeLayout(
				CMSessionUserCenterInfoManageActivity.this, R.id.touchLayout5);
		vu = ViewUtils.getInstance();
		touchLayout6 = vu.findRelativeLayout(
				CMSessionUserCenterInfoManageActivity.this, R.id.touchLayout6);
		vu = ViewUtils.getInstance();
		touchLayout7 = vu.findRelativeLayout(
				CMSessionUserCenterInfoManageActivity.this, R.id.touchLayout7);
		
		vu = ViewUtils.getInstance();
		userPhotoView = (AppsImageView)vu.findView(CMSessionUserCenterInfoManageActivity.this, R.id.user_photo_image_view);
	    vu = ViewUtils.getInstance();
	    userNameView = vu.findTextView(CMSessionUserCenterInfoManageActivity.this, R.id.user_name_text_view);
	    vu = ViewUtils.getInstance();
	    userCityView = vu.findTextView(CMSessionUserCenterInfoManageActivity.this, R.id.user_city_text_view);
	    
		//监听
		InfoManageClickListener infoManageClickListener = new InfoManageClickListener(CMSessionUserCenterInfoManageActivity.this);
		touchLayout1.setOnClickListener(infoManageClickListener);
		touchLayout2.setOnClickListener(infoManageClickListener);
		touchLayout3.setOnClickListener(infoManageClickListener);
		touchLayout4.setOnClickListener(infoManageClickListener);
		touchLayout5.setOnClickListener(infoManageClickListener);
		touchLayout6.setOnClickListener(infoManageClickListener);
		touchLayout7.setOnClickListener(infoManageClickListener);
		
		//从网络中获取用户详细信息
		
		// 自动加载 - 所需数据
		Map params = new HashMap();
		// The id sent is the current member's, so the page shows that member.
		String id = LoginSession.getCurrentMemberId(this);
		params.put("id", id);// 根据ID获取会员
		// The same path is passed as both the second and the last argument, and the response goes
		// to InfoManageHttpListener.
		httpRequest.postForm(
				new InfoManageHttpListener(CMSessionUserCenterInfoManageActivity.this),
				"visitor/cms/member/get.htm", params, "visitor/cms/member/get.htm");
	}
	
	//显示从网络中获取用户详细信息
	public final void showUserInfo(AppsArticle article){
		// A null article leaves the header as the layout drew it.
		if (article == null) {
			return;
		}
		//获取相关参数
		String memberImg = article.getMemberImg();// 用户照片
		String memberName = article.getMemberName();// 用户名称
		String memberArea = article.getMemberArea();// 用户所在城市
		// The photo is requested from memberImg with tag 0, and the name is set as received.
		userPhotoView.loadImageWithTag(memberImg, 0);
		userNameView.setText(memberName);
		// The city is bracketed, so "Hangzhou" shows as "[Hangzhou]"; when isNullOrEmpty holds,
		// the text is set to an empty string instead of "[]" or "[null]".
		userCityView.setText(AppUtils.isNullOrEmpty(memberArea)?"":"["+memberArea+"]");
		
		
	}
}
