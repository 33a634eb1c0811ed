/*
 * Collects a creator's job details as the third registration step and submits the whole
 * registration form. onCreate reads account data and a profile object from the launching intent's
 * extras, then binds the five picker rows and the register button to onClick. Each row opens a
 * picker with its own request code, and onActivityResult puts the returned label in the matching
 * TextView; for position, skill and cases it also keeps an id or raw value in a field. The
 * register button checks the shown labels, then posts one map of profile, job, login and device
 * values with a CreatorRegisterHttpCallback. onRegisterSucceeded opens the success screen, and an
 * OK result from it finishes this step with OK as well.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterWorkCasesActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

/**
 * 创业者注册    第三步：补充职业信息
 */
public class CMSessionRegisterPhoneStep3ForCreatorActivity extends CMRootActivity implements View.OnClickListener {

	/** 创业者/学生，的 注册-按钮 */
	private Button registerButton;
	/** 创业者 的  职业Layout  */
	private RelativeLayout positionLayout;
	/** 创业者 的  技能Layout  */
	private RelativeLayout skillLayout;
	/** 创业者 的  经验Layout  */
	private RelativeLayout expLayout;
	/** 创业者 的  事例Layout  */
	private RelativeLayout caseLayout;
	/** 创业者 的  状态Layout */
	private RelativeLayout stateLayout;
	/** 创业者 的  技能 文本框  */
	private TextView skillTextView;
	/** 创业者 的  经验 文本框  */
	private TextView expTextView;
	/** 创业者 的  事例 文本框  */
	private TextView caseTextView;
	/** 创业者 的  状态 文本框  */
	private TextView stateTextView;
	/** 创业者 的  职业 文本框  */
	private TextView positionTextView;
	/** 创业者 的  公司 文本框 */
	private EditText companyEditText;
	
	
	/**
	 * Profile gathered earlier, passed as the "detail" extra. When it is null, name, area, sex,
	 * image, email and school values become empty strings at submit, and openid stays empty.
	 */
	private AppsArticle article = null;
	/** 默认注册 类型：创业者 */
	private String userType = "2";
	/**
	 * Third-party account id, copied from article in onCreate and sent as accreditId only when
	 * loginType is not "0".
	 */
	String openid="";
	
	/**
	 * Id string returned by the skill picker (request 8) and sent as "category"; skillTextView
	 * only shows the label.
	 */
	private String skillId = "";
	/**
	 * Id returned by the position picker (request 222) and sent as "eJob".
	 */
	private String jobId = "";
	/**
	 * Raw "result" value from the work-case picker (request 444). It is handed back to that picker
	 * as "cases" when the picker is opened again and is sent as "cases", while caseTextView shows
	 * only the returned title.
	 */
	private String cases = "";

	/**
	 * Read from the "fromLogin" extra; the cast in onCreate needs a Boolean there.
	 */
	boolean fromLogin = false;
	
	
	
	/**
	 * The phone, password and captcha come from the previous step's extras; password and captcha
	 * are sent only on the phone-login branch, while phone is sent on both branches.
	 */
	private String phone = "";
	String password = "";
	private String captcha = "";
	
	/**
	 * Login method code from the extras. "0" selects the phone and password branch of the register
	 * request; other values take the third-party branch.
	 */
	String loginType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_register3_creator);
		// Each extra is read only when present, so any missing key leaves the field initialiser in
		// place; the casts expect the caller to have stored Strings and a Boolean.
		if(null != getIntent().getExtras()){
			
			if(null != getIntent().getExtras().get("detail")){
				article = (AppsArticle)getIntent().getExtras().get("detail");
			}
			
			if(null != getIntent().getExtras().get("userType")){
				userType = (String)getIntent().getExtras().get("userType");
			}
			if(null != getIntent().getExtras().get("loginType")){
				loginType = (String)getIntent().getExtras().get("loginType");
			}
			
			if(null != getIntent().getExtras().get("fromLogin")){
				fromLogin = (Boolean)getIntent().getExtras().get("fromLogin");
			}
			
			if(null != getIntent().getExtras().get("phone")){
				phone = (String)getIntent().getExtras().get("phone");
			}
			if(null != getIntent().getExtras().get("password")){
				password = (String)getIntent().getExtras().get("password");
			}
			if(null != getIntent().getExtras().get("captcha")){
				captcha = (String)getIntent().getExtras().get("captcha");
			}
			
		}
		
		initBackListener(false);
		super.setNavigationBarTitle("补充创业者信息");
		//执行操作：注册——第三步
		registerButton = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.registerButton,this);
		//执行操作：职业——第三步
		positionLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.creatorPositionLayout,this);
		//执行操作：创业者 补充个人信息——第三步——技能
		skillLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.creatorSkillLayout,this);
		//执行操作：创业者 补充个人信息——第三步——经验
		expLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.creatorExpLayout,this);
		//执行操作：创业者 补充个人信息——第三步——事例
		caseLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.creatorCaseLayout,this);
		
		//执行操作：创业者 补充个人信息——第三步——状态
		stateLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.creatorStateLayout,this);
		
		// These TextViews hold the labels the user sees, and submit validation checks them; the
		// ids that are sent live in separate fields.
		skillTextView = ViewUtils.getInstance().findTextView(this,R.id.creatorSkillTextView);
		expTextView = ViewUtils.getInstance().findTextView(this,R.id.creatorExpTextView);
		caseTextView = ViewUtils.getInstance().findTextView(this,R.id.creatorCaseTextView);
		stateTextView = ViewUtils.getInstance().findTextView(this,R.id.creatorStateTextView);
		
		positionTextView = ViewUtils.getInstance().findTextView(this,R.id.creatorPositionTextView);
		
		companyEditText = ViewUtils.getInstance().findEditText(this,R.id.companyEditText);
		
		// openid is filled only when a profile was passed in, otherwise it keeps its empty
		// default.
		if(null != article){
			openid = article.getOpenid();
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any other result code, such as a cancelled picker, leaves every label and field as it
		// was.
		if(Activity.RESULT_OK == resultCode){
			if(requestCode == 222){// 职位
				// The keys read here equal the "from" extra sent to the picker in onClick, and the
				// id is read from the same key with ":id" appended.
				String position = intent.getExtras().getString("CMFilterTypeListActivity_TYPE_LIST_memberJob");
				String id = intent.getExtras().getString("CMFilterTypeListActivity_TYPE_LIST_memberJob:id");
				positionTextView.setText(position);
				jobId= id;
			} else if(requestCode == 12345){// 注册成功
				// Hands OK and the original intent back to whoever started this step once the
				// success screen (request 12345) reports OK.
				setResult(Activity.RESULT_OK, getIntent());
				finish();
			} else if(requestCode == 8){// 技能
				String position = intent.getExtras().getString("CMSessionRegisterActivity_SkillLayout");
				String id = intent.getExtras().getString("CMSessionRegisterActivity_SkillLayout:id");
				skillTextView.setText(position);
				skillId= id;
			} else if(requestCode == 27){// 目前状态
				// Experience and state keep only their label; at submit CodeConverter turns that
				// label into the code the request needs.
				String returnData = intent.getExtras().getString("key");
				stateTextView.setText(returnData);
			} else if(requestCode == 9){// 工作经验
				String returnData = intent.getExtras().getString("key");
				expTextView.setText(returnData);
			} else if(requestCode == 444){// 工作事例
				// This local shadows the field, so this.cases is used to store the raw value,
				// while the title only goes to the label.
				String cases = (String)intent.getExtras().get("result");
				String title = (String)intent.getExtras().get("title");
				this.cases = cases;
				caseTextView.setText(title);
			}
		}
	}
	
	
	/**
	 * 注册成功
	 */
	public final void onRegisterSucceeded(){
		// 清除缓存图片
		PrefsUtil.putPref(getApplicationContext(), "PhotoUrl"+LoginSession.getCurrentMemberId(getApplicationContext()), "",5);
		// 更新消息数
		ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this),true,null);
		// 更新角标
		Intent intent = new Intent();
		// Each action goes out as its own implicit broadcast with no extras, so only receivers
		// registered for that exact action string react.
		intent.setAction("RECEIVE_UPDATE_MENU_BADGE");
		sendBroadcast(intent);
		//刷新见面页面
		Intent intent_reload_interact = new Intent();
		intent_reload_interact.setAction("RECEIVE_RELOAD_INTERACT");
		sendBroadcast(intent_reload_interact);
		Intent intent_refresh = new Intent();
		intent_refresh.setAction("RECEIVE_REFRESH_INTERACT");
		sendBroadcast(intent_refresh);

		// 发送登录通知
		Intent intent_login = new Intent();
		intent_login.setAction("RECEIVE_LOGIN_NOTIFICATION");
		sendBroadcast(intent_login);
		// 进入成功页面
		Intent successIntent = new Intent(this,CMSessionRegisterSuccessActivity.class);
		// Request code 12345 matches the onActivityResult branch that finishes this activity.
		startActivityForResult(successIntent, 12345);
	}
	@Override
	public void onCancelLoadingDialog2() {
		httpRequest.markFinished();
		
	}
	/**
	 * 注册事件监听
	 */
	@Override
	public void onClick(View v) {
		//由于频繁点击，禁用按钮
		AppUtils.disableViewTemporarily(v);
		// Request codes pair with branches in onActivityResult: 8 skill, 9 experience, 444 work
		// cases, 222 position and 27 state.
		if(v == skillLayout){// 技能
			Intent filterTypeListIntent = new Intent(this,CMFilterMemberSkillActivity.class);
			filterTypeListIntent.putExtra("from", "CMSessionRegisterActivity_SkillLayout");
			filterTypeListIntent.putExtra("limit", 2);
			filterTypeListIntent.putExtra("type", 0);
			filterTypeListIntent.putExtra("radio", false);
			filterTypeListIntent.putExtra("loadType", "62");
			filterTypeListIntent.putExtra("title", "选择职业特长");
			startActivityForResult(filterTypeListIntent, 8);
		} else if(v == expLayout){// 工作经验
			Intent filterTypeListIntent = new Intent(this,CMFilterActivity.class);
			// The filter value 9 here and 27 for state are the same numbers as their request
			// codes.
			filterTypeListIntent.putExtra("filter", 9);
			filterTypeListIntent.putExtra("radio", false);
			filterTypeListIntent.putExtra("title", "选择工作经验");
			startActivityForResult(filterTypeListIntent, 9);
		}  else if(v == caseLayout){// 工作事例
			Intent intent = new Intent(this,CMFilterWorkCasesActivity.class);
			intent.putExtra("cases", cases);
			startActivityForResult(intent, 444);
		} else if(v == positionLayout){// 进入职位列表
			Intent filterTypeListIntent = new Intent(this,CMFilterTypeListActivity.class);
			filterTypeListIntent.putExtra("from", "CMFilterTypeListActivity_TYPE_LIST_memberJob");
			filterTypeListIntent.putExtra("limit", 1);
			filterTypeListIntent.putExtra("type", 0);
			filterTypeListIntent.putExtra("radio", false);
			filterTypeListIntent.putExtra("loadType", "memberJob");
			filterTypeListIntent.putExtra("title", "您的职位");
			// Passes the current position label so the picker receives the earlier choice.
			filterTypeListIntent.putExtra("defaultText", positionTextView.getText().toString());
			startActivityForResult(filterTypeListIntent, 222);
		} else if(v == stateLayout){// 目前状态
			Intent filterTypeListIntent = new Intent(this,CMFilterActivity.class);
			filterTypeListIntent.putExtra("filter", 27);
			filterTypeListIntent.putExtra("radio", false);
			filterTypeListIntent.putExtra("title", "选择目前状态");
			startActivityForResult(filterTypeListIntent, 27);
		}
		else if(v == registerButton){// 注册
			// Checks run in order on the shown labels: company, position, skill, experience,
			// state, cases. The first failure shows one toast and nothing is sent.
			String company = companyEditText.getText().toString();
			String position = positionTextView.getText().toString();
			String skill = skillTextView.getText().toString();
			String experience = expTextView.getText().toString();
			String state = stateTextView.getText().toString();
			// This local is the case title label, used only for the empty check; the field
			// this.cases holds the value that is sent.
			String cases = caseTextView.getText().toString();
			if(AppUtils.isNullOrEmpty(company)){
				ToastHelper.showCenteredMessage(this, "请填写公司或实习单位");
			} else if(AppUtils.getCharCount(company) > 30){
				ToastHelper.showCenteredMessage(this, "公司名称不能超过30个字");
			} else if(AppUtils.isNullOrEmpty(position)){
				ToastHelper.showCenteredMessage(this, "请选择你的职位");
			} else if(AppUtils.getCharCount(position) > 20){
				ToastHelper.showCenteredMessage(this, "职位不能超过20个字");
			} else if(AppUtils.isNullOrEmpty(skill)){
				ToastHelper.showCenteredMessage(this, "请选择职业特长");
			} else if(AppUtils.isNullOrEmpty(experience)){
				ToastHelper.showCenteredMessage(this, "请选择工作经验");
			} else if(AppUtils.isNullOrEmpty(state)){
				ToastHelper.showCenteredMessage(this, "请选择目前状态");
			} else if(AppUtils.isNullOrEmpty(cases)){
				ToastHelper.showCenteredMessage(this, "请至少填写一项工作履历");
			} else {
				// The loading dialog opens before the map is built and stays until the request
				// side ends it.
				showLoading2(this, "注册中...",false);
				String memberName = article != null ? article.getMemberName() : "";// 会员名称
				String memberArea = article != null ? article.getMemberArea() : "";// 省市
				String sex = article != null ? article.getSex() : "";// 性别
				String experience2 = expTextView.getText().toString();
				String ptype = stateTextView.getText().toString();
				String phoneNumber = this.phone;// 电话
				String HeadPicURLS = article != null ? article.getMemberImg() : ""; // 头像 
				String companyName = companyEditText.getText().toString();// 公司名称
				String mail = article != null ? article.getEmail() : "";// 工作邮箱
				
				
				Map<String, String> params = new HashMap<String, String>();
				params.put("memberType", "2");// 会员类型
				params.put("memberName", memberName);// 会员名称
				params.put("memberArea", memberArea);// 省市
				// Sex, experience and state go out as codes converted from their display text, not
				// as the text itself.
				params.put("sex", CodeConverter.genderToCode(sex));// 性别
				params.put("memberImg", HeadPicURLS);// 头像 
				params.put("category", skillId);// 技能
				params.put("experience", CodeConverter.experienceToCode(experience2));// 在此处转成接口所需要的编码
				params.put("ptype", CodeConverter.businessStatusToCode(ptype)); // 目前状态
				params.put("email", mail);// 邮箱
				
				
					// On the phone branch, accreditType is the literal "0"; on the other branch,
					// accreditType is the loginType value and accreditId is openid.
					if(AppUtils.isEqualTrimmed(loginType, "0")){
						params.put("accreditType","0");// 登录方式：手机号
						params.put("phone",phone);// 电话
						params.put("password",password);// 密码
						params.put("captcha",captcha);// 验证码
					} else {
						params.put("accreditId",openid+"");// 第三方登录的id
						params.put("accreditType",loginType+"");// 登录类别
						params.put("phone",phoneNumber);// 电话
					}
				
				
				String schoolId = article != null ? article.getSchoolId() : "";// 学校ID
				String schoolName = article != null ? article.getSchoolName() : "";// 学校名称
				// The school pair is added only when schoolId is non-empty, and schoolName then
				// goes along even if it is empty.
				if(!AppUtils.isNullOrEmpty(schoolId)){
					params.put("schoolId",schoolId);// 学校ID
					params.put("schoolName",schoolName);// 学校名称
				}
				
				
				
				params.put("company",companyName);// 公司名称
				
				
				
				
				
				
				params.put("eJob",jobId);// 职位
				params.put("cases",this.cases);// 工作事例
				// Both coordinates default to "0.0" when no location was stored.
				String _latitude = (String)PrefsUtil.getPref(getApplicationContext(), "UserLocationLatitude","0.0",5);
				String _longitude = (String)PrefsUtil.getPref(getApplicationContext(), "UserLocationLongitude","0.0",5);
				
				// 设备
				String serialNumber = "";
				String model = "";
				String systemNameStr = "";
				String systemStr = "";
				// If the ANDROID_ID lookup throws, the Build reads after it are skipped as well,
				// so serialNumber, model, systemNameStr and systemStr all stay empty strings.
				try {
					serialNumber = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
					model = Build.MODEL; 
					systemNameStr = Build.VERSION.RELEASE;
					// Build.VERSION.SDK gives the API level as a string.
					systemStr = Build.VERSION.SDK;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Both version and dateVersion send the same app_version resource.
				params.put("version", AppUtils.getString2(this,R.string.app_version));// App 版本号
				params.put("dateVersion", AppUtils.getString2(this,R.string.app_version));// 数据版本号
				params.put("token", DeviceUtil.getInstance().getDeviceId(this));// 设备令牌
				DeviceUtil.getInstance();
				params.put("platform", "Android");// 所属平台
				params.put("system",systemStr);// 操作系统版本
				params.put("systemName",systemNameStr);// 操作系统名称
				params.put("model",model);// 设备型号
				params.put("serialNumber",serialNumber);// 设备序列号
				
				// Location is sent only when both values convert to non-zero; with the "0.0"
				// defaults both give 0, so neither key is added.
				if(AppUtils.toDoubleOrZero(_latitude) != 0 && AppUtils.toDoubleOrZero(_longitude) != 0){
					params.put("latitude",_latitude);// 纬度
					params.put("longitude",_longitude);// 经度
				}
				
				
				// 加载操作
				httpRequest.postForm(new CreatorRegisterHttpCallback(this,phoneNumber), "visitor/member/register.htm",params,"visitor/member/register.htm");
			}
		}
	}

}
