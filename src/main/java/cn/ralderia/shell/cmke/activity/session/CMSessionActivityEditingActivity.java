/*
 * Screen for creating a new activity or editing an existing one, chosen by whether the intent
 * carries a serialized article under "detail" (stored in article). In edit mode onCreate hides the
 * form and posts to the get endpoint, and showArticle is the method that makes the form visible
 * again and fills every field from a loaded article. Saving is two-step: confirmSubmit validates
 * the fields and opens a confirm dialog, and submitArticle posts the same fields to the create or
 * update endpoint. Both read the current widget text, and article decides which endpoint, loading
 * text and "id" parameter are used.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.widget.time.TimePickerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑、创建活动
 */
public class CMSessionActivityEditingActivity extends CMRootActivity {
	private ScrollView scrollView; //内容布局
	/**
	 * Holds the last non-null article passed to showArticle.
	 */
	private AppsArticle displayedArticle = null;
	LinearLayout rightButtonLayout; //右上角按钮背景
	private Button rightButton; //右上角按钮
	private EditText activityNameEditText; //活动名称输入
	private EditText addressEditText; //活动地址输入
	private EditText joinCountEditText; //活动人数输入
	private EditText sponsorEditText; //主办单位输入
	private EditText phoneEditText; //联系电话输入
	private EditText contentEditText; //活动内容输入
	private TextView cityTextView; //所在城市显示
	TextView timeTextView; //时间显示
	RelativeLayout cityLayout; //城市选择布局
	RelativeLayout timeLayout; //时间选择布局
	/**
	 * Non-null means edit mode; it is set only in onCreate from the "detail" extra and drives the
	 * title, the loading text, the submit endpoint and whether "id" is sent.
	 */
	public AppsArticle article = null; //文章
	View mainView; //主布局
	TimePickerView timePicker; //时间选择

	/************************************************************ 业务逻辑方法 **************************************************************/

	/**
	 * 隐藏输入法
	 */
	public final void hideKeyboards() {
		// One call per single-line input field, each passing that field's own window token to
		// AppUtils.hideKeyboard.
		AppUtils.hideKeyboard(this, activityNameEditText.getApplicationWindowToken());
		AppUtils.hideKeyboard(this, joinCountEditText.getApplicationWindowToken());
		AppUtils.hideKeyboard(this, addressEditText.getApplicationWindowToken());
		AppUtils.hideKeyboard(this, sponsorEditText.getApplicationWindowToken());
		AppUtils.hideKeyboard(this, phoneEditText.getApplicationWindowToken());
	}

	/**
	 * 显示活动详情
	 */
	public final void showArticle(AppsArticle article) {
		// A null article is ignored, so in edit mode the form stays hidden as onCreate left it.
		if (article!=null){
			scrollView.setVisibility(View.VISIBLE);				
			// Makes the same right-button call as the create branch of onCreate before the fields
			// are filled.
			initRightListener(false);
			displayedArticle=article;		
			String cTitle=article.getcTitle();
			String cCity=article.getcCity();
			String joinCount=article.getJoinCount();
			String holdTime=article.getHoldTime();
			String cHoldAddress=article.getcHoldAddress();
			String sponsor=article.getSponsor();
			String contactPhone=article.getContactPhone();
			String cContent=article.getcContent();
			
			// Every value goes through AppUtils.nullToEmpty, so an article missing a field shows
			// that field blank.
			activityNameEditText.setText(AppUtils.nullToEmpty(cTitle));
			cityTextView.setText(AppUtils.nullToEmpty(cCity));
			joinCountEditText.setText(AppUtils.nullToEmpty(joinCount));
			timeTextView.setText(AppUtils.nullToEmpty(holdTime));
			addressEditText.setText(AppUtils.nullToEmpty(cHoldAddress));
			phoneEditText.setText(AppUtils.nullToEmpty(contactPhone));
			contentEditText.setText(AppUtils.nullToEmpty(cContent));
			sponsorEditText.setText(AppUtils.nullToEmpty(sponsor));
		}		
	}

	/**
	 * 二次确认
	 */
	public final void confirmSubmit() {
		String activityNameEditStr = activityNameEditText.getText().toString();//活动名称
		String cityTextViewStr = cityTextView.getText().toString();//活动城市
		String activityNumStr = joinCountEditText.getText().toString();//活动人数	
		String addressEditStr = addressEditText.getText().toString();
		String timeEditStr = timeTextView.getText().toString();
		String sponsorStr = sponsorEditText.getText().toString();
		String phoneEditStr = phoneEditText.getText().toString();
		String contentEditStr = contentEditText.getText().toString();

		// Checks run in form order and stop at the first failure, so the user sees one toast at a
		// time. Limits by AppUtils.getCharCount are name 30, head count 10, address 50, sponsor
		// 50, phone 30 and content 2000. For example, a valid name with no city chosen stops at
		// the city message and never checks the head count.
		if (AppUtils.isNullOrEmpty(activityNameEditStr)) {
			ToastHelper.showMessage(this, "亲你忘记填写\"活动名称\"了吧？");
		} else if(AppUtils.getCharCount(activityNameEditStr) > 30) {
			ToastHelper.showMessage(this, "亲\"活动名称\"超出字数啦，赶快减肥吧^_^");
		} else if(AppUtils.isNullOrEmpty(cityTextViewStr)){	
			ToastHelper.showMessage(this, "亲你忘记选择\"所在城市\"了吧？");
		} else if(AppUtils.isNullOrEmpty(activityNumStr)){	
			ToastHelper.showMessage(this, "亲你忘记填写\"活动人数\"了吧？");
		} else if(AppUtils.getCharCount(activityNumStr) > 10) {
			ToastHelper.showMessage(this, "亲\"活动人数\"超出字数啦，赶快减肥吧^_^");
		} else if(AppUtils.isNullOrEmpty(timeEditStr)){	
			ToastHelper.showMessage(this, "亲你忘记选择\"活动时间\"了吧？");
		} else if(AppUtils.isNullOrEmpty(addressEditStr)){	
			ToastHelper.showMessage(this, "亲你忘记填写\"活动地点\"了吧？");
		} else if(AppUtils.getCharCount(addressEditStr) > 50) {
			ToastHelper.showMessage(this, "亲\"活动地点\"超出字数啦，赶快减肥吧^_^");
		} else if(AppUtils.isNullOrEmpty(sponsorStr)){	
			ToastHelper.showMessage(this, "亲你忘记填写\"主办单位\"了吧？");
		} else if(AppUtils.getCharCount(sponsorStr) > 50) {
			ToastHelper.showMessage(this, "亲\"主办单位\"超出字数啦，赶快减肥吧^_^");
		} else if(AppUtils.isNullOrEmpty(phoneEditStr)){	
			ToastHelper.showMessage(this, "亲你忘记填写\"联系电话\"了吧？");
		} else if(AppUtils.getCharCount(phoneEditStr) > 30) {
			ToastHelper.showMessage(this, "亲\"联系电话\"超出字数啦，赶快减肥吧^_^");
		} else if(AppUtils.isNullOrEmpty(contentEditStr)){	
			ToastHelper.showMessage(this, "亲你忘记填写\"活动介绍\"了吧？");
		} else if(AppUtils.getCharCount(contentEditStr) > 2000) {
			ToastHelper.showMessage(this, "亲\"活动介绍\"超出字数啦，赶快减肥吧^_^");
		} else {
			// Reached only when all checks pass. The dialog itself submits nothing; its confirm
			// and cancel listeners receive this activity.
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.setDefaultTitle();
			builder.setMessage("确认提交？");
			builder.setConfirmButton("确定", new SessionDeleteClickListener(this));
			builder.setCancelButton("取消", new ActivityEditingCancelClickListener(this));
			builder.create().show();
		}
	}

	/**
	 * 提交活动内容
	 */
	public final void submitArticle() {
		// Reads the widgets again instead of reusing the values confirmSubmit checked, so any edit
		// made while the dialog was open is what gets sent.
		String activityNameEditStr = activityNameEditText.getText().toString();//活动名称
		String cityTextViewStr = cityTextView.getText().toString();//活动城市
		String activityNumStr = joinCountEditText.getText().toString();//活动人数	
		String addressEditStr = addressEditText.getText().toString();
		String timeEditStr = timeTextView.getText().toString();
		String sponsorStr = sponsorEditText.getText().toString();
		String phoneEditStr = phoneEditText.getText().toString();
		String contentEditStr = contentEditText.getText().toString();
		// If a request is already running, the method returns with no loading view and no message.
		if (!httpRequest.isBusy()) {		
			// Shows "发布中..." when creating and "保存中..." when editing.
			showLoading2(CMSessionActivityEditingActivity.this,(article==null?"发布中...":"保存中..."));//进度条
			Map<String, String> values = new HashMap<String, String>();
			values.put("cTitle", activityNameEditStr);
			values.put("cCity",cityTextViewStr);
			values.put("joinCount", activityNumStr);
			values.put("holdTime", timeEditStr);
			values.put("cHoldAddress", addressEditStr);
			values.put("contactPhone", phoneEditStr);
			values.put("cContent", contentEditStr);
			values.put("sponsor", sponsorStr);
			// Only edit mode sends the article id, which tells the update endpoint which record to
			// change.
			if (article!=null)
				values.put("id", article.getId());
			values.put("memberId", LoginSession.getCurrentMemberId(this));
			// Create and update use different endpoints, and the chosen path is passed to postForm
			// both as the URL and as its last argument.
			String url=(article==null?"visitor/cms/activity/create.htm":"visitor/cms/activity/update.htm");
			httpRequest.postForm(new SessionSaveHttpCallback(this),url, values,url);
		}
	}

	/************************************************************ 响应事件方法 **************************************************************/

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result with request code 1 is handled. The returned "valueStr" extra
		// replaces the city text, which is the value confirmSubmit checks and submitArticle sends.
		if(resultCode == RESULT_OK && requestCode == 1) {
			Bundle extras = data.getExtras();
			String cityStr = extras.getString("valueStr");
			cityTextView.setText(cityStr);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/************************************************************ 重写Activity 生命周期方法 **************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_activity_editing);
		// The article is taken only when the extras exist and "detail" holds a serializable value.
		if (getIntent().getExtras()!=null&&getIntent().getExtras().getSerializable("detail")!=null){
			article=(AppsArticle)getIntent().getExtras().get("detail");
		}
		// The title shows "编辑活动" in edit mode and "发布活动" when creating.
		setNavigationBarTitle(article==null?"发布活动":"编辑活动");
		initBackListener(false); //设置返回监听
		// Configures the right button as "保存" before the button and its layout are looked up
		// below.
		initRightListener(true, "保存");
		rightButton = ViewUtils.getInstance().findButton(CMSessionActivityEditingActivity.this, R.id.nav_rightButton);
		rightButtonLayout=ViewUtils.getInstance().findLinearLayout(CMSessionActivityEditingActivity.this, R.id.nav_rightButton_layout);
		scrollView=ViewUtils.getInstance().findScrollView(CMSessionActivityEditingActivity.this, R.id.containerScrollView);
		cityLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionActivityEditingActivity.this, R.id.cityLayout);
		timeLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionActivityEditingActivity.this, R.id.timeLayout);
		activityNameEditText=ViewUtils.getInstance().findEditText(CMSessionActivityEditingActivity.this, R.id.activityNameEditText);							
		joinCountEditText=ViewUtils.getInstance().findEditText(CMSessionActivityEditingActivity.this, R.id.joinCountEditText);
		addressEditText=ViewUtils.getInstance().findEditText(CMSessionActivityEditingActivity.this, R.id.addressEditText);
		sponsorEditText=ViewUtils.getInstance().findEditText(CMSessionActivityEditingActivity.this, R.id.sponsorEditText);
		phoneEditText=ViewUtils.getInstance().findEditText(CMSessionActivityEditingActivity.this, R.id.phoneEditText);
		contentEditText=ViewUtils.getInstance().findEditText(CMSessionActivityEditingActivity.this, R.id.contentEditText);
		cityTextView=ViewUtils.getInstance().findTextView(CMSessionActivityEditingActivity.this, R.id.cityTextView);
		timeTextView=ViewUtils.getInstance().findTextView(CMSessionActivityEditingActivity.this, R.id.timeTextView);		
		// In edit mode the form stays hidden until showArticle makes it visible with the loaded
		// data.
		if(article!=null)
			scrollView.setVisibility(View.GONE);							
		// One listener instance serves the save layout, city row and time row, so it has to tell
		// them apart by the clicked view.
		ActivityEditClickListener clickListener = new ActivityEditClickListener(this);
		rightButtonLayout.setOnClickListener(clickListener);
		cityLayout.setOnClickListener(clickListener);
		timeLayout.setOnClickListener(clickListener);	
		//加载原有数据
		if (article!=null){
			// If a request is already running, nothing is loaded and the form stays hidden.
			if (!httpRequest.isBusy()) {			
				showLoading2(CMSessionActivityEditingActivity.this, "加载中...");//进度条
				Map<String, String> values = new HashMap<String, String>();
				values.put("id", article.getId());
				values.put("memberId", LoginSession.getCurrentMemberId(getApplicationContext()));
				httpRequest.postForm(new SessionEditCallback(this),"visitor/cms/activity/get.htm",values,"visitor/cms/activity/get.htm");				
			}
			//如果之前已经发布，置灰按钮
			if (AppUtils.isEqualTrimmed(article.getStatus(), "1")){
				rightButton.setText("已发布");
				rightButton.setClickable(false);
				rightButtonLayout.setClickable(false);
				rightButton.setBackgroundResource(R.drawable.hsan3);
			}
		}else{
			// Create mode makes the same right-button call that showArticle makes once data has
			// loaded.
			initRightListener(false);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
