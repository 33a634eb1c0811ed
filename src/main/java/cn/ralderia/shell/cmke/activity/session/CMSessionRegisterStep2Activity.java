/*
 * Second registration step: gathers the profile for a member whose phone, password, captcha and
 * member type arrive in the launching Intent, then posts it as a form to the register endpoint.
 * onCreate puts the one inflated step view into a non-swipeable pager and shows investor rows
 * (touchLayout8–11) or entrepreneur rows (skill, emotion, exp) depending on memberType. Each row
 * starts a picker with its own request code, and onActivityResult writes the returned text into
 * that row's TextView, plus an id field for some rows. validateForm reads those TextViews back and
 * checks them in a fixed order. After the user confirms, submitRegister builds the parameter map,
 * while onRegisterSuccess stores prefs, broadcasts refresh actions and opens the success screen
 * one second later.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.CMRegisterAdapter;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.view.AppsViewPager;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.PhotoDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册界面
 */
public class CMSessionRegisterStep2Activity extends CMRootActivity {

	/**
	 * Disabled in submitRegister as the request starts, so repeated taps cannot post a second form
	 * while it is running.
	 */
	Button registerButton;
	
	RelativeLayout sexLayout, cityLayout, descLayout;
	private RelativeLayout skillLayout, emotionLayout, expLayout;
	private RelativeLayout touchLayout8, touchLayout9, touchLayout10, touchLayout11;
	AppsImageView userPhotoImageView;

	private TextView subjectTextView, fieldTextView, fundTextView, progressTextView;
	private TextView cityTextView, sexTextView;
	TextView descTextView;
	private TextView skillTextView, emotionTextView, expTextView;
	private EditText memberNameEditText;
	
	/**
	 * Created in onCreate alongside httpRequest; all posting below goes through httpRequest.
	 */
	public HttpRequester defaultRequest = null;

    private View stepTwoView;
    private AppsViewPager viewPager;
	
    /**
     * Holds just the inflated step view, handed to CMRegisterAdapter as the pager's only page.
     */
    private List pageViews = new ArrayList();
    
    /**
     * Ids returned by the tag pickers (request codes 8, 9 and 10); they are posted as-is, so an
     * unpicked tag is sent as an empty string.
     */
    private String skillId = "", subjectId = "", fieldId = "";
	/**
	 * sex is 1 unless the sex picker returns "女", which sets 2; memberType stays 2 unless the
	 * Intent supplies one, and only 1 selects the investor branch everywhere in this class.
	 */
	private int sex = 1, memberType = AppUtils.toInteger("2");
	
	/**
	 * city is set by request code 1, shown in cityTextView, checked in validateForm and posted as
	 * memberArea.
	 */
	private String city = "", spareText = "", spareText2 = "";
	
    /**
     * photoUrl holds the uploaded image id from uploadDidSuccess and is emptied by the delete
     * option; while it is empty validateForm stops at the avatar check.
     */
    String photoUrl = "", phone = "", password = "";

    private String captcha = "";

    private boolean fromUserCenter = false;
    
    private com.a.a.a.d dialog = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// 初始化网络请求
		this.defaultRequest = new HttpRequester(this);
		// httpRequest is the inherited requester with a 30 * 1000 = 30000 ms timeout;
		// submitRegister posts through it and onCancelLoadingDialog2 marks it finished.
		this.httpRequest = new HttpRequester(CMSessionRegisterStep2Activity.this, 30 * 1000);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_register);
				
		// 接收传入的参数
		if (this.getIntent().getExtras() != null) {
			// Read only when extras exist; memberType is cast to Integer and unboxed, so extras
			// without a memberType entry throw a NullPointerException here.
			this.fromUserCenter = this.getIntent().getExtras().getBoolean("FLAG_TO_USER_CENTER");
			this.phone = (String)this.getIntent().getExtras().get("phone");
			this.password = (String)this.getIntent().getExtras().get("password");
			this.captcha = (String)this.getIntent().getExtras().get("code");
			this.memberType = (Integer)this.getIntent().getExtras().get("memberType");
		}
		
		// 初始化界面导航栏
		initBackListener(false);
		super.setNavigationBarTitle(R.string.apps_session_register2_title);
		
		// 注册界面部分初始化
        LayoutInflater inflater = getLayoutInflater();
        // The pager shows the single step page, and disableScroll keeps it from being swiped away.
        viewPager = (AppsViewPager) ViewUtils.getInstance().findView(CMSessionRegisterStep2Activity.this, R.id.viewPager);
        viewPager.disableScroll();
        
        stepTwoView = inflater.inflate(R.layout.activity_session_register_step_2, null);
        pageViews.add(stepTwoView);
        
        // 滚动界面声明
        viewPager.setAdapter(new CMRegisterAdapter(pageViews));
        viewPager.setCurrentItem(0);
        
        
		touchLayout8 = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.touchLayout8);
		touchLayout9 = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.touchLayout9);
		touchLayout10 = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.touchLayout10);
		touchLayout11 = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.touchLayout11);

		cityLayout = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.cityLayout);
		sexLayout = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.sexLayout);
		descLayout = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.descLayout);
		skillLayout = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.skillLayout);
		emotionLayout = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.emotionLayout);
		expLayout = ViewUtils.getInstance().findRelativeLayout(stepTwoView, R.id.expLayout);
		
		registerButton = ViewUtils.getInstance().findButton(stepTwoView, R.id.registerButton);
		
		userPhotoImageView = (AppsImageView) stepTwoView.findViewById(R.id.userPhotoImageView);

		cityTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.cityTextView);
		descTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.descTextView);
		sexTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.sexTextView);
		subjectTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.filterTextView8);
		fieldTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.filterTextView9);
		fundTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.filterTextView10);
		progressTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.filterTextView11);
		
		memberNameEditText = ViewUtils.getInstance().findEditText(stepTwoView, R.id.memberNameEditText);

		skillTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.skillTextView);
		emotionTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.emotionTextView);
		expTextView = ViewUtils.getInstance().findTextView(stepTwoView, R.id.expTextView);
        
		memberNameEditText.setText(city);
		
        // Only the hint colour changes here; the nickname is read back from this field by
        // validateForm and submitRegister.
        memberNameEditText.setHintTextColor(getResources().getColor(R.color.lightGray));

        // 判断用户注册类型，是投资人注册还是创业者注册
        if (memberType == AppUtils.toInteger("1")) {
			// 投资人注册
			skillLayout.setVisibility(View.GONE);
			emotionLayout.setVisibility(View.GONE);
			expLayout.setVisibility(View.GONE);

			// Investor layout: the four tag rows become visible and the entrepreneur rows are
			// gone, matching the fields validateForm checks for memberType 1.
			touchLayout8.setVisibility(View.VISIBLE);
			touchLayout9.setVisibility(View.VISIBLE);
			touchLayout10.setVisibility(View.VISIBLE);
			touchLayout11.setVisibility(View.VISIBLE);

        } else {
        	// 创业者注册
			skillLayout.setVisibility(View.VISIBLE);
			emotionLayout.setVisibility(View.VISIBLE);
			expLayout.setVisibility(View.VISIBLE);
			
			// Entrepreneur layout is the reverse: the tag rows are hidden and skill, emotion and
			// experience are shown.
			touchLayout8.setVisibility(View.GONE);
			touchLayout9.setVisibility(View.GONE);
			touchLayout10.setVisibility(View.GONE);
			touchLayout11.setVisibility(View.GONE);

        }
        
        
        // 页面切换监听
        viewPager.setOnPageChangeListener(new OnPageChangeListener() {

    		@Override
    		public void onPageScrollStateChanged(int state) {
    			
    		}
    	
    		@Override
    		public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
    	
    		}
    	
    		@Override
    		public void onPageSelected(final int position) {
    		}
    	
    	});
        
        
        // 尝试注册
        ViewUtils.getInstance().findViewAndBindClick(stepTwoView, R.id.registerButton, new OnClickListener() {

            @Override
            public void onClick(View v) {
            	// Tapping register only validates; the form is posted after the confirmation
            	// dialog's confirm button.
            	validateForm();
            }
        });

        
        // 返回按钮
        ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_backButton, new OnClickListener() {

    		@Override
    		public void onClick(View view) {
    			// Routing the nav button through onBackPressed gives it the same
    			// leave-confirmation dialog as the system back key.
    			onBackPressed();
    		}
    	});
        
        // 上传用户头像
        ViewUtils.getInstance().findLinearLayoutAndBindClick(stepTwoView, R.id.photoLayout, new OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				showAvatarPicker();	
			}
			
		});
		
        // 选择个人特长
        ViewUtils.getInstance().findRelativeLayoutAndBindClick(stepTwoView, R.id.skillLayout, new OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				// Request codes must match the branches in onActivityResult: 1 city, 7 sex, 8
				// skill, 9 subject, 10 field, 11 fund, 12 stage, 13 emotion, 14 experience, 3333
				// intro.
				Intent saoIntent = new Intent(CMSessionRegisterStep2Activity.this, CMSelectTeTcActivity.class);

				//跳转界面
				startActivityForResult(saoIntent, 8);
				// Every picker opens with the dialog_up_enter animation while this screen fades
				// out.
				overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
			}
			
		});
		
        // 创业热度
		ViewUtils.getInstance().findRelativeLayoutAndBindClick(stepTwoView, R.id.emotionLayout, new OnClickListener() {
    	
			@Override
			public void onClick(View v) {
				Intent saoIntent = new Intent(CMSessionRegisterStep2Activity.this, CMSelectZtreClassActivity.class);

				//跳转界面
				startActivityForResult(saoIntent, 13);
				overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
			}
		
		});
		
		// 相关经验类型
		ViewUtils.getInstance().findRelativeLayoutAndBindClick(stepTwoView, R.id.expLayout, new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent saoIntent = new Intent(CMSessionRegisterStep2Activity.this, CMSelectExpClassActivity.class);

				//跳转界面
				startActivityForResult(saoIntent, 14);
				overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
			}
			
		});

		// 选择投资项目标签-项目主体
		ViewUtils.getInstance().findRelativeLayoutAndBindClick(stepTwoView, R.id.touchLayout8, new OnClickListener() {
    	
    		@Override
    		public void onClick(View v) {
    	    	Intent intent=new Intent(CMSessionRegisterStep2Activity.this, ProjectFilterClassZhuTiActivity.class);
	    		//跳转界面
				startActivityForResult(intent, 9);
				overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
    		}
    	
		});
		
		// 选择投资项目标签-领域
		ViewUtils.getInstance().findRelativeLayoutAndBindClick(stepTwoView, R.id.touchLayout9, new OnClickListener() {
    	
    		@Override
    		public void onClick(View v) {
    	    	Intent intent=new Intent(CMSessionRegisterStep2Activity.this, ProjectFilterClassLinYuActivity.class);
	    		//跳转界面
				startActivityForResult(intent, 10);
				overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
    		}
    	
		});
		
		// 选择投资项目标签-投资金额
		ViewUtils.getInstance().findRelativeLayoutAndBindClick(stepTwoView, R.id.touchLayout10, new OnClickListener() {
    	
    		@Override
    		public void onClick(View v) {
		     	Intent saoIntent = new Intent(CMSessionRegisterStep2Activity.this, CMFilterActivity.class);
		     	// The filter screen returns its choice under "key"; only the display text is kept,
		     	// and submitRegister turns it into a code with CodeConverter.fundAmountToCode.
		     	saoIntent.putExtra("filter", 5);
		     	saoIntent.putExtra("radio", false);
		     	saoIntent.putExtra("title", "选择投资额度");
		
				//跳转界面
				startActivityForResult(saoIntent, 11);
				overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
    		}
    	
		});
		
		// 选择投资项目标签-投资阶段
		ViewUtils.getInstance().findRelativeLayoutAndBindClick(stepTwoView, R.id.touchLayout11, new OnClickListener() {
    	
    		@Override
    		public void onClick(View v) {
     			Intent saoIntent = new Intent(CMSessionRegisterStep2Activity.this, CMFilterActivity.class);
     			// Same filter screen with filter 4; the returned text is converted at submit time
     			// by CodeConverter.stageToCode.
     			saoIntent.putExtra("filter", 4);
     			saoIntent.putExtra("radio", false);
     			saoIntent.putExtra("title", "选择投资阶段");

    			//跳转界面
    			startActivityForResult(saoIntent, 12);
    			overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
    		}
    	
		});
		
		// 城市、性别、简介的统一点击响应
		OnClickListener oc = new OnClickListener(){

			@Override
			public void onClick(View v) {

				// One listener serves the city, sex and intro rows, telling them apart by
				// comparing the clicked view with the layout fields by identity.
				if (v == cityLayout) {
					// City selection goes through the area activity's own start helper with
					// request code 1.
					CMSelectAreaActivity.actionStartForResult(CMSessionRegisterStep2Activity.this, 1);
				} else if (v == sexLayout) {
					Intent saoIntent = new Intent(CMSessionRegisterStep2Activity.this, CMSexRegisterActivity.class);
					startActivityForResult(saoIntent, 7);
					overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
				} else if (v == descLayout) {
					
					Intent saoIntent=new Intent(CMSessionRegisterStep2Activity.this, CMDescRegisterActivity.class);
					// The current intro text is passed in so the editor starts with it; the edited
					// text comes back under "content".
					saoIntent.putExtra("text", descTextView.getText());
					
					
					startActivityForResult(saoIntent, 3333);
					overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);

				}
				
			}
		};
		
		cityLayout.setOnClickListener(oc);
		sexLayout.setOnClickListener(oc);
		descLayout.setOnClickListener(oc);

	}

	@Override
	public void onCancelLoadingDialog2() {
		// Cancelling the loading dialog calls markFinished on httpRequest, the same requester
		// whose isBusy() gates submitRegister.
		httpRequest.markFinished();
	}
	
	public final void onRegisterSuccess() {
		
		// Keys are suffixed with the current member id, for example id 42 gives
		// "ShouldTipAfterRegister42" set to true and "PhotoUrl42" reset to an empty string.
		PrefsUtil.putPref(getApplicationContext(), "ShouldTipAfterRegister" + LoginSession.getCurrentMemberId(getApplicationContext()), true, 2);
		PrefsUtil.putPref(getApplicationContext(), "PhotoUrl" + LoginSession.getCurrentMemberId(getApplicationContext()), "", 5);
		
		ArticleManager.getInstance(CMSessionRegisterStep2Activity.this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
		
		ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "恭喜您\n注册成功");
		
		// The success screen opens 1000 ms after this method returns, on the current thread's
		// Looper; request code 0 has no branch in onActivityResult.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent();
				
		        intent.setClass(CMSessionRegisterStep2Activity.this, CMSessionRegisterSuccessActivity.class);//第二个是需要跳转的活动
		        
		        startActivityForResult(intent, 0);
		        overridePendingTransition(R.anim.dialog_up_enter, android.R.anim.fade_out);
		        
			}
		}, 1000);
		
		// 更新菜单角标
		Intent clearIntent = new Intent();
		// These three broadcasts go out at once, before the delayed launch of the success screen.
		clearIntent.setAction("RECEIVE_UPDATE_MENU_BADGE");// 消息标识
		sendBroadcast(clearIntent);
		
		// 通知重新加载互动
		Intent intent3ClearBanner = new Intent();
		intent3ClearBanner.setAction("RECEIVE_RELOAD_INTERACT");// 消息标识
		sendBroadcast(intent3ClearBanner);
		
		// 通知刷新互动
		Intent i = new Intent();
		i.setAction("RECEIVE_REFRESH_INTERACT");// 消息标识
		sendBroadcast(i);

	}
	
	/**
	 * Checks run in a fixed order (avatar, nickname, intro, city, then the member type's own
	 * fields), and the first empty value shows a toast and ends the method. Texts are trimmed
	 * first, so a nickname of only spaces counts as empty. When everything passes, a confirmation
	 * dialog is shown and its confirm button calls submitRegister.
	 */
	public final void validateForm() {
		
		// 填写个人简介
		String desc1 = this.descTextView.getText().toString().trim();
		// 昵称，强判断！
		String memberName1 = memberNameEditText.getText().toString().trim();

		// 特长
		String skill1 = skillTextView.getText().toString().trim();

		// 投资者
		String zhuti = subjectTextView.getText().toString().trim();
		String lingyu = fieldTextView.getText().toString().trim();
		String money = fundTextView.getText().toString().trim();
		
		String jieduan = progressTextView.getText().toString().trim();
		
		// 创业
		String ztre = emotionTextView.getText().toString().trim();
		String exp = expTextView.getText().toString().trim();
		
		if (AppUtils.isNullOrEmpty(this.photoUrl)) {
			ToastHelper.showMessage(this, "请上传您的头像");
		} else if (AppUtils.isNullOrEmpty(memberName1)) {
			ToastHelper.showMessage(this, "请输入昵称");
		} else if (AppUtils.isNullOrEmpty(desc1)) {
			ToastHelper.showMessage(this, "请填写个人简介");
		} else if (AppUtils.isNullOrEmpty(city)) {
			ToastHelper.showMessage(this, "请选择您所在城市");
		} else {
			
	        // 判断用户注册类型，是投资人注册还是创业者注册
	        if (memberType == AppUtils.toInteger("1")) {
	        	// 投资人注册
	        	if (AppUtils.isNullOrEmpty(zhuti)) {
	        		ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "请选择投资主体");
	        		return;
	        	} else if (AppUtils.isNullOrEmpty(lingyu)) {
	        		ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "请选择投资领域");
	        		return;
	        	} else if (AppUtils.isNullOrEmpty(money)) {
	        		ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "请选择投资额度");
	        		return;
	        	} else if (AppUtils.isNullOrEmpty(jieduan)) {
	        		ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "请选择投资阶段");
	        		return;
	        	}
			} else {
				// 创业者注册
				if (AppUtils.isNullOrEmpty(skill1)) {
					ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "请选择您的特长");
					return;
				} else if (AppUtils.isNullOrEmpty(exp)) {
					ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "请选择您的工作经验");
					return;
				} else if (AppUtils.isNullOrEmpty(ztre)) {
					ToastHelper.showMessage(CMSessionRegisterStep2Activity.this, "请选择您的创业热度");
					return;
				}
			}
			
			// Reached only when every check for the member type passed, because each failing check
			// above returns first.
			CustomDialogBuilder confirmDialog = new CustomDialogBuilder(this);
	    	confirmDialog.setDefaultTitle();
	    	confirmDialog.setMessage("确认提交注册？");
	    	
	    	confirmDialog.setConfirmButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The dialog is dismissed before the submit, so the loading dialog shown by
					// submitRegister is not stacked under it.
					dialog.dismiss();
			    	submitRegister();
					
				}
	    	});
	    	confirmDialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
			    	
				}
	    	});
	    	
	    	confirmDialog.create().show();
		}
		
	}
	
	/**
	 * Reads the fields again instead of reusing validateForm's values. When httpRequest is busy
	 * the call does nothing, with no toast and no state change.
	 */
	public final void submitRegister() {
		
		// 填写个人简介
		String desc1 = this.descTextView.getText().toString().trim();
		
		// 昵称，强判断！
		String memberName1 = memberNameEditText.getText().toString().trim();

		// 投资者
		String money = fundTextView.getText().toString().trim();
		String jieduan = progressTextView.getText().toString().trim();

		// 创业
		String ztre = emotionTextView.getText().toString().trim();
		String exp = expTextView.getText().toString().trim();

		// Hides the soft keyboard opened for the nickname field before the loading dialog appears.
		AppUtils.hideKeyboard(this, this.memberNameEditText.getWindowToken());
		
		// 注册开始
    	if (!httpRequest.isBusy()) {
    		this.registerButton.setEnabled(false);
    		this.showLoading2(this, "注册中...", false);
    		
    		// Every value is a string: numbers are turned into text with + "", so memberType 2 is
    		// sent as "2" and sex 1 as "1".
    		Map params = new HashMap();
	    	params.put("phone", this.phone);
	    	params.put("password", this.password);
	    	params.put("captcha", this.captcha);
	    	params.put("memberType", memberType + "");
	    	params.put("memberName", memberName1);
	    	params.put("memberArea", city);
	    	
	    	params.put("sex", sex + "");
	    	params.put("memberImg", this.photoUrl);
	    	params.put("content", desc1);

	    	
	        // 判断用户注册类型，是投资人注册还是创业者注册
	        if (memberType == AppUtils.toInteger("1")) {
	        	// ★★★投资人注册
		    	params.put("columnId", this.subjectId);
		    	// The key "category" depends on the type: investors send fieldId under it (plus
		    	// subjectId as columnId), and entrepreneurs send skillId under it.
		    	params.put("category", this.fieldId);
		    	
		    	// 投资额度
		    	params.put("fund", CodeConverter.fundAmountToCode(money));
		    	
		    	// 投资阶段
		    	params.put("progress", CodeConverter.stageToCode(jieduan));

			} else {
				// ★★★创业者注册

		    	params.put("category", this.skillId);
		    	
		    	// 创业热度
		    	params.put("heat", CodeConverter.startupModeToCode(ztre));
		    	
		    	// 创业经验
		    	params.put("experience", CodeConverter.experienceToCode(exp));

			}
	        
	        
	    	// 以下是设备参数
	    	String latitude = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLatitude", "0.0", 5);
	    	// Stored coordinates are strings that default to "0.0" when no location was saved.
	    	String longitude = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLongitude", "0.0", 5);

			String DeviceID = "", BuildModel = "", androidVersion = "", AndroidShortVersion = "";
			// If any lookup throws, the values not yet assigned stay empty strings; for example, a
			// failure reading ANDROID_ID leaves all four empty.
			try {
				DeviceID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID); // <-- 获取设备ID
				BuildModel = Build.MODEL; // 手机型号
				androidVersion = Build.VERSION.RELEASE; // android系统版本号(手机的Android版本)
				// Build.VERSION.SDK is the SDK level as a string, sent as "system", while RELEASE
				// is sent as "systemName".
				AndroidShortVersion = Build.VERSION.SDK; // SDK版本
			} catch (Exception e) {
			   e.printStackTrace();
			}
			
			
			// 设备参数上传
			params.put("version", AppUtils.getString2(this, R.string.app_version));
			params.put("token", DeviceUtil.getInstance().getDeviceId(this));
			DeviceUtil.getInstance();
			params.put("platform", "Android");
			params.put("system", AndroidShortVersion);
			params.put("systemName", androidVersion);
			params.put("model", BuildModel);
			params.put("serialNumber", DeviceID);
			
			// Both coordinates are sent only when each parses to a non-zero number; the default
			// "0.0", or a latitude of "31.2" with a longitude of "0.0", leaves both out.
			if ((AppUtils.toDoubleOrZero(latitude) != 0.0) && (AppUtils.toDoubleOrZero(longitude) != 0.0)) {
				params.put("latitude", latitude);
				params.put("longitude", longitude);
			}

	    	
	    	// 发送注册请求
	    	httpRequest.postForm(new RegisterStep2RequestListener(this), "visitor/member/register.htm", params, "visitor/member/register.htm");
    		
    		
    	} // 注册结束
		
	}
	
	/**
	 * 显示选择头像选项
	 */
	public final void showAvatarPicker() {
		showPhotoOptions(1);
		
		PhotoDialogBuilder photoDialog = new PhotoDialogBuilder(this, 2);
		
		// The delete option is offered only once an avatar has been uploaded, that is, when
		// photoUrl is non-empty.
		photoDialog.setShowButtons((!AppUtils.isNullOrEmpty(photoUrl)));
		
		photoDialog.setOption1Listener(new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				// 拍一张
				doTakePhoto();
			}
		});
		// Option 1 takes a new photo and option 2 picks one from the album; either way the image
		// reaches didSelectImage and is uploaded.
		photoDialog.setOption2Listener(new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				// 从相册中选择
				doSelectPhoto();
			}
		});
		photoDialog.setDeleteListener(new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				// 删除头像
				CustomDialogBuilder deleteDialog = new CustomDialogBuilder(CMSessionRegisterStep2Activity.this);
		    	deleteDialog.setDefaultTitle();
		    	deleteDialog.setMessage("确定删除头像？");
		    	
		    	deleteDialog.setConfirmButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						// 清空照片
						CMSessionRegisterStep2Activity.this.photoUrl = "";
						
						// With photoUrl emptied, validateForm asks for an avatar again, and the
						// view goes back to the add-photo placeholder on white.
						userPhotoImageView.setBackgroundColor(Color.WHITE);
						userPhotoImageView.image.setImageResource(R.drawable.photo_add);
					}
		    	});
		    	deleteDialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
					}
		    	});
		    	
		    	deleteDialog.create().show();
				
			}
		});
		// The dialog's cancel button only dismisses it.
		photoDialog.build().show();
		
	}
	
	@Override
	public void didSelectImage(Bitmap photo, String publicImagePath) {

		new StringBuilder(String.valueOf(publicImagePath)).append(" |").toString();

		// Uploads the selected file with "0"; the uploadDidSuccess override below stores the
		// resulting id.
		this.uploadFile(publicImagePath, "0");

	}
	
	@Override
	public void uploadDidSuccess(String image_id, String fileID) {
		// The image id becomes photoUrl, which satisfies the avatar check and is posted as
		// memberImg.
		this.photoUrl = image_id;
		userPhotoImageView.loadImage(photoUrl);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK leave every field unchanged; OK results are expected to
		// carry extras, because getExtras() is dereferenced directly.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {// 1是请求码
				city = data.getExtras().getString("key");

				// 界面显示更新
				cityTextView.setText(city);
			} else if (requestCode == 7) {

				// 性別设置
				String sex1 = data.getExtras().getString("key");
				// Any value other than "女" maps to sex 1, while a missing value makes equals throw
				// a NullPointerException.
				if (sex1.equals("女")) {
					this.sex = 2;
				} else {
					this.sex = 1;
				}

				// 界面显示更新
				sexTextView.setText(sex1);
				
			} else if (requestCode == 8) {// 特长设置
				
				String text = data.getExtras().getString("CMSessionRegisterActivity_Skill");
				String skillId = data.getExtras().getString("CMSessionRegisterActivity_Skill:id");
				this.skillTextView.setText(text);
				
				// The local skillId shadows the field, so the this. prefix is what stores the
				// picked id.
				this.skillId = skillId;
				
			} else if (requestCode == 9) {// 投资主体
				
				String text = data.getExtras().getString("CMSessionRegisterActivity_ZhuTi");
				String tag = data.getExtras().getString("CMSessionRegisterActivity_ZhuTi:id");
				this.subjectTextView.setText(text);
				
				this.subjectId = tag;
				
			} else if (requestCode == 10) {// 投资领域
				
				String text = data.getExtras().getString("CMSessionRegisterActivity_LinYu");
				String tag = data.getExtras().getString("CMSessionRegisterActivity_LinYu:id");
				this.fieldTextView.setText(text);
				
				this.fieldId = tag;
				
			} else if (requestCode == 11) {// 投资金额
				
				// Fund and stage keep only display text; their codes are derived in
				// submitRegister.
				String text = data.getExtras().getString("key");
				this.fundTextView.setText(text);
				
			} else if (requestCode == 12) {// 投资阶段
				
				String text = data.getExtras().getString("key");
				this.progressTextView.setText(text);
				
			} else if (requestCode == 13) {// 创业热度
				
				String text = data.getExtras().getString("key");
				this.emotionTextView.setText(text);
				
			} else if (requestCode == 14) {// 创业经验
				
				String text = data.getExtras().getString("key");
				this.expTextView.setText(text);
				
			} else if (requestCode == 3333) {// 个人简介
				
				String text = data.getExtras().getString("content");
				this.descTextView.setText(text);
				
			}

		}

	}
	
	@Override
	public void onBackPressed() {
		
		// Leaving asks for confirmation first; only the confirm button calls the superclass
		// onBackPressed, and cancel just dismisses the dialog.
		CustomDialogBuilder backDialog = new CustomDialogBuilder(this);
    	backDialog.setDefaultTitle();
    	backDialog.setMessage("尚未完成注册，确认返回?");
    	
    	// 提醒是否退出
    	backDialog.setConfirmButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				CMSessionRegisterStep2Activity.super.onBackPressed();
			}
    	});
    	backDialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
		    	
			}
    	});
    	
    	backDialog.create().show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
