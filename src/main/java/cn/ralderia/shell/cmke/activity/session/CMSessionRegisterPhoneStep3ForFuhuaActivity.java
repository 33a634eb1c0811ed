/*
 * Collects an incubator's profile for a phone or third-party registration and posts it to
 * "visitor/member/register.htm" as memberType "5". Each tappable row opens a picker with
 * startActivityForResult under its own request code. onActivityResult writes the picked display
 * name into a TextView and the picked id into a matching String field; the id fields are what get
 * submitted. The card or licence photo goes through a chooser (29), then the camera, album or
 * content result (11111, 44444, 22222), then a worker thread, then didSelectImage, which starts
 * the upload whose URL the register step requires. finishRegistration broadcasts refresh actions
 * and opens the success screen; when that screen returns OK, this activity finishes with
 * RESULT_OK.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterCityDistrictActivity;
import cn.ralderia.shell.cmke.filters.CMFilterInvestorCasesActivity;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsUploadView;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Every bound row, the register button and the upload view use this activity as their click
 * listener, so all taps reach the single onClick, which picks a branch by view identity.
 */
public class CMSessionRegisterPhoneStep3ForFuhuaActivity extends CMRootActivity
		implements View.OnClickListener {
	private Button registerButton;

	/**
	 * Source of the personal fields (name, area, sex, avatar, email, school) and of openid in the
	 * register request; it stays null when the launching intent has no "detail" extra, and then
	 * those fields are sent empty.
	 */
	private AppsArticle article = null;
	
	private String userType = "5";
	/**
	 * The value "0" selects the phone, password and captcha branch of the request; any other
	 * value, including null, sends the accredit fields instead.
	 */
	String loginType;
	/**
	 * Sent as accreditId on the non-phone branch; it is empty unless article supplies it in
	 * onCreate.
	 */
	String openid = "";

	private TextView creatorPositionTextView, cityTextView, aroundTextView;
	private TextView deviceTextView, lingyuTextView, conditionTextView;
	private TextView serviceProjectTextView, fundSupportTextView;
	private TextView minTablesTextView, shortestFreeTextView, casesTextView;
	private TextView idCardTextView;

	private RelativeLayout creatorPositionLayout, cityLayout, aroundLayout;
	private RelativeLayout deviceLayout, lingyuLayout, conditionLayout;
	private RelativeLayout serviceProjectLayout, fundSupportLayout,
			minTablesLayout;
	private RelativeLayout shortestFreeLayout, casesLayout, idCardLayout;

	/**
	 * Each id field stays empty until its picker returns OK, then holds the value under the
	 * picker's ":id" key; the matching TextView holds only the display name, and the request sends
	 * these ids.
	 */
	private String industryId = "";
	private String jobId = "";
	private String aroundId = "";
	private String facilityId = "";
	private String conditionId = "";
	private String freeTimeId = "";
	private String minTablesId = "";
	private String fundSupportId = "";
	private String serviceProjectId = "";

	/**
	 * Raw value returned by the cases picker under "result"; it is handed back to that picker when
	 * reopened and is posted unchanged.
	 */
	private String cases = "";

	private EditText addressEditText, telCodeEditText, telEditText,
			companyEditText;

	private AppsCacheImageView picImageView;
	private AppsUploadView cardPhotoUploadView;
	/**
	 * Used only to show the uploaded image in picImageView; submission reads the URL from
	 * cardPhotoUploadView instead.
	 */
	private String uploadedPhotoUrl = "";
	
	boolean fromLogin = false;
	/**
	 * phone, password and captcha come from the previous registration step's extras; password and
	 * captcha are sent only on the loginType "0" branch, while phone is sent on both branches.
	 */
	private String phone = "";
	String password = "";
	private String captcha = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_session_register3_fuhua);

		// Each extra overwrites its default only when present; the casts require the caller to put
		// a String or Boolean under these keys, or a ClassCastException is thrown.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("detail") != null) {
				article = (AppsArticle) getIntent().getExtras().get("detail");
			}
			if (getIntent().getExtras().get("userType") != null) {
				userType = (String) getIntent().getExtras().get("userType");
			}
			if (getIntent().getExtras().get("loginType") != null) {
				loginType = (String) getIntent().getExtras().get("loginType");
			}
			if (getIntent().getExtras().get("fromLogin") != null) {
				// Unboxed from Boolean, so the extra must hold a boolean value.
				fromLogin = (Boolean) getIntent().getExtras().get("fromLogin");
			}
			if (getIntent().getExtras().get("phone") != null) {
				phone = (String) getIntent().getExtras().get("phone");
			}
			if (getIntent().getExtras().get("password") != null) {
				password = (String) getIntent().getExtras().get("password");
			}
			if (getIntent().getExtras().get("captcha") != null) {
				captcha = (String) getIntent().getExtras().get("captcha");
			}
		}

		initBackListener(false);
		super.setNavigationBarTitle("补充孵化器信息");

		// The returned instance is discarded; the lookups below are static calls, so this line has
		// no effect on them.
		ViewUtils.getInstance();
		// Binding this as the click listener is what routes the button to the register branch of
		// onClick.
		registerButton = ViewUtils.findButtonAndBindClick(this,
				R.id.registerButton, this);

		ViewUtils.getInstance();
		creatorPositionLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.creatorPositionLayout, this);
		ViewUtils.getInstance();
		cityLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaCityLayout, this);
		ViewUtils.getInstance();
		aroundLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaAroundLayout, this);
		ViewUtils.getInstance();
		deviceLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaDeviceLayout, this);
		ViewUtils.getInstance();
		lingyuLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaLingyuLayout, this);
		ViewUtils.getInstance();
		conditionLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaConditionLayout, this);
		ViewUtils.getInstance();
		serviceProjectLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaServiceProjectLayout, this);
		ViewUtils.getInstance();
		fundSupportLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaFundSupportLayout, this);
		ViewUtils.getInstance();
		minTablesLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaMinTablesLayout, this);
		ViewUtils.getInstance();
		shortestFreeLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaShortestFreeLayout, this);
		ViewUtils.getInstance();
		casesLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaCasesLayout, this);
		ViewUtils.getInstance();
		idCardLayout = ViewUtils.findRelativeLayoutAndBindClick(this,
				R.id.fuhuaIDCardLayout, this);

		ViewUtils.getInstance();
		cityTextView = ViewUtils.findTextView(this, R.id.fuhuaCityTextView);
		ViewUtils.getInstance();
		aroundTextView = ViewUtils
				.findTextView(this, R.id.fuhuaAroundTextView);
		ViewUtils.getInstance();
		deviceTextView = ViewUtils
				.findTextView(this, R.id.fuhuaDeviceTextView);
		ViewUtils.getInstance();
		lingyuTextView = ViewUtils
				.findTextView(this, R.id.fuhuaLingyuTextView);
		ViewUtils.getInstance();
		conditionTextView = ViewUtils.findTextView(this,
				R.id.fuhuaConditionTextView);
		ViewUtils.getInstance();
		serviceProjectTextView = ViewUtils.findTextView(this,
				R.id.fuhuaServiceProjectTextView);
		ViewUtils.getInstance();
		fundSupportTextView = ViewUtils.findTextView(this,
				R.id.fuhuaFundSupportTextView);
		ViewUtils.getInstance();
		minTablesTextView = ViewUtils.findTextView(this,
				R.id.fuhuaMinTablesTextView);
		ViewUtils.getInstance();
		shortestFreeTextView = ViewUtils.findTextView(this,
				R.id.fuhuaShortestFreeTextView);
		ViewUtils.getInstance();
		casesTextView = ViewUtils.findTextView(this, R.id.fuhuaCasesTextView);
		ViewUtils.getInstance();
		idCardTextView = ViewUtils.findTextView(this,
				R.id.fuhuaIDCardTextView);

		ViewUtils.getInstance();
		addressEditText = ViewUtils.findEditText(this,
				R.id.fuhuaAddressEditText);
		ViewUtils.getInstance();
		telCodeEditText = ViewUtils.findEditText(this,
				R.id.fuhuaTelCodeEditText);
		ViewUtils.getInstance();
		telEditText = ViewUtils.findEditText(this, R.id.fuhuaTelEditText);

		ViewUtils.getInstance();
		idCardTextView = ViewUtils.findTextView(this, R.id.fuhuaIDCardTextView);
		ViewUtils.getInstance();
		companyEditText = ViewUtils.findEditText(this, R.id.companyEditText);
		ViewUtils.getInstance();
		creatorPositionTextView = ViewUtils.findTextView(this,
				R.id.creatorPositionTextView);
		
		ViewUtils.getInstance();
		picImageView = (AppsCacheImageView) ViewUtils.findView(this, R.id.fuhuaPicImageView);
		
		ViewUtils.getInstance();
		cardPhotoUploadView = (AppsUploadView) ViewUtils.findView(this, R.id.cardPhotoUploadView);
		// A tap on the upload view opens the same source chooser as the ID-card row.
		cardPhotoUploadView.setOnClickListener(this);
		cardPhotoUploadView.setPlaceholder(-1);

		// openid stays "" when no article was passed.
		if (article != null) {
			openid = article.getOpenid();
		}
	}

	@Override
	public void onClick(View v) {
		// Applied to every clicked view, including the register button, before any branch runs.
		AppUtils.disableViewTemporarily(v);

		// Request codes pair each picker with its result branch: 7777 job, 1111 industry, 2222
		// around, 3333 facility, 4444 condition, 5555 fund, 8888 service points, 9999 min tables,
		// 10001 free time, 6666 cases, 10002 city, 29 photo source; changing one requires changing
		// its match in onActivityResult.
		if (v == creatorPositionLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			// The "from" string is also the key under which the result comes back: the name is
			// read from "CMFilterTypeListActivity_investmentJob" and the id from
			// "CMFilterTypeListActivity_investmentJob:id", so renaming it here means renaming it
			// there too.
			intent.putExtra("from", "CMFilterTypeListActivity_investmentJob");
			// The single-value pickers (job, fund support, min tables, shortest free time) pass 1;
			// the multi-value lists pass 999.
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "investmentJob");
			intent.putExtra("title", "您的职位");
			// The currently shown text is passed back to the picker on each open.
			intent.putExtra("defaultText", this.creatorPositionTextView.getText()
					.toString());

			startActivityForResult(intent, 7777);

		} else if (v == lingyuLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_industry");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "industry");
			intent.putExtra("title", "孵化领域");
			intent.putExtra("defaultText", this.lingyuTextView.getText().toString());

			startActivityForResult(intent, 1111);

		} else if (v == aroundLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_around");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "around");
			intent.putExtra("title", "园区靠近");
			intent.putExtra("defaultText", this.aroundTextView.getText().toString());

			startActivityForResult(intent, 2222);

		} else if (v == deviceLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_facility");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "facility");
			intent.putExtra("title", "配套设施");
			intent.putExtra("defaultText", this.deviceTextView.getText().toString());

			startActivityForResult(intent, 3333);

		} else if (v == conditionLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_enterCondition");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "enterCondition");
			intent.putExtra("title", "入孵条件");
			intent.putExtra("defaultText", this.conditionTextView.getText()
					.toString());

			startActivityForResult(intent, 4444);

		} else if (v == fundSupportLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_fundSupport");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "fundSupport");
			intent.putExtra("title", "资金支持");
			intent.putExtra("defaultText", this.fundSupportTextView.getText()
					.toString());

			startActivityForResult(intent, 5555);

		} else if (v == serviceProjectLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_servicePoints");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "servicePoints");
			intent.putExtra("title", "服务项目");
			intent.putExtra("defaultText", this.serviceProjectTextView.getText()
					.toString());

			startActivityForResult(intent, 8888);

		} else if (v == minTablesLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_minTables");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "minTables");
			intent.putExtra("title", "最低卡位数");
			intent.putExtra("defaultText", this.minTablesTextView.getText()
					.toString());

			startActivityForResult(intent, 9999);

		} else if (v == shortestFreeLayout) {

			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_shortestFreeTime");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "shortestFreeTime");
			intent.putExtra("title", "最短免费期");
			intent.putExtra("defaultText", this.shortestFreeTextView.getText()
					.toString());

			startActivityForResult(intent, 10001);

		} else if (v == casesLayout) {

			Intent intent = new Intent(this, CMFilterInvestorCasesActivity.class);
			// The current cases value is passed in so the picker starts from the previous result.
			intent.putExtra("cases", this.cases);
			intent.putExtra("infoTitle", "已孵案例");

			startActivityForResult(intent, 6666);
			
		} else if (v == cityLayout) {

			Intent intent = new Intent(this, CMFilterCityDistrictActivity.class);
			// Only a display name comes back from this picker, under "result"; no city id is kept,
			// and the request posts the city text.
			intent.putExtra("city", this.cityTextView.getText().toString());

			startActivityForResult(intent, 10002);

		} else if (v == idCardLayout) {

			openSourceChooser();

		} else if (v == this.registerButton) {
			// Validation works on the display texts, not on the id fields, so a field counts as
			// filled once its TextView shows something.
			String username = this.companyEditText.getText().toString();
			String position = this.creatorPositionTextView.getText().toString();
			String city = this.cityTextView.getText().toString();
			String address = this.addressEditText.getText().toString();
			String quhao = this.telCodeEditText.getText().toString();
			String dianhua = this.telEditText.getText().toString();
			String aroundIncubator = this.aroundTextView.getText().toString();
			String incubateDevice = this.deviceTextView.getText().toString();
			String incubateField = this.lingyuTextView.getText().toString();
			String incubateCondition = this.conditionTextView.getText()
					.toString();
			String serviceProject = this.serviceProjectTextView.getText()
					.toString();
			String fundSupport = this.fundSupportTextView.getText().toString();
			String shortestFree = this.shortestFreeTextView.getText()
					.toString();
			String minTables = this.minTablesTextView.getText().toString();

			// The checks run in order, and the first failing one shows its toast and stops the
			// submit. Length caps use AppUtils.getCharCount: name 30, position 20, area code 5.
			// For example, an area code "010" passes, while "123456" counts 6 and fails. The
			// landline number itself has no length check.
			if (AppUtils.isNullOrEmpty(username)) {
				ToastHelper.showCenteredMessage(this, "请填写孵化器名称");
			} else if (AppUtils.getCharCount(username) > 30) {
				ToastHelper.showCenteredMessage(this, "孵化器名称不能超过30个字");
			} else if (AppUtils.isNullOrEmpty(position)) {
				ToastHelper.showCenteredMessage(this, "请选择你的职位");
			} else if (AppUtils.getCharCount(position) > 20) {
				ToastHelper.showCenteredMessage(this, "职位不能超过20个字");
			} else if (AppUtils.isNullOrEmpty(city)) {
				ToastHelper.showCenteredMessage(this, "请选择所在城区");
			} else if (AppUtils.isNullOrEmpty(address)) {
				ToastHelper.showCenteredMessage(this, "请填写具体地址");
			} else if (AppUtils.isNullOrEmpty(quhao)) {
				ToastHelper.showCenteredMessage(this, "请填写区号");
			} else if (AppUtils.getCharCount(quhao) > 5) {
				ToastHelper.showCenteredMessage(this, "区号不能超过5位");
			} else if (AppUtils.isNullOrEmpty(dianhua)) {
				ToastHelper.showCenteredMessage(this, "请填写联系座机");
			} else if (AppUtils.isNullOrEmpty(aroundIncubator)) {
				ToastHelper.showCenteredMessage(this, "请选择园区靠近");
			} else if (AppUtils.isNullOrEmpty(incubateDevice)) {
				ToastHelper.showCenteredMessage(this, "请选择配套设施");
			} else if (AppUtils.isNullOrEmpty(incubateField)) {
				ToastHelper.showCenteredMessage(this, "请选择孵化领域");
			} else if (AppUtils.isNullOrEmpty(incubateCondition)) {
				ToastHelper.showCenteredMessage(this, "请选择入孵条件");
			} else if (AppUtils.isNullOrEmpty(serviceProject)) {
				ToastHelper.showCenteredMessage(this, "请选择服务项目");
			} else if (AppUtils.isNullOrEmpty(fundSupport)) {
				ToastHelper.showCenteredMessage(this, "请选择资金支持");
			} else if (AppUtils.isNullOrEmpty(minTables)) {
				ToastHelper.showCenteredMessage(this, "请选择最低卡位数");
			} else if (AppUtils.isNullOrEmpty(shortestFree)) {
				ToastHelper.showCenteredMessage(this, "请选择最短免费期");
			} else if (cardPhotoUploadView.isUploading()) {
				ToastHelper.showMessage(this, "名片或执照正在上传中，请稍候...");
			} else if (AppUtils.isNullOrEmpty(cardPhotoUploadView.getUploadedUrl())) {
				ToastHelper.showMessage(this, "请上传名片或执照");
			} else {

				// The loading dialog stays until the callback dismisses it; cancelling it calls
				// onCancelLoadingDialog2, which marks the request finished.
				showLoading2(this, "注册中...", false);
				
				// These reads use article, which is set only from the "detail" extra; without one
				// they are empty.
				String name = this.article != null ? this.article.getMemberName() : "";
				String addressArea = this.article != null ? this.article.getMemberArea() : "";
				String sex = this.article != null ? this.article.getSex() : "";
				String mobile = this.phone;
				String avatarUrl = this.article != null ? this.article.getMemberImg() : "";
				String company = this.companyEditText.getText().toString();
				String email = this.article != null ? this.article.getEmail() : "";
				
				// memberType is sent as the literal "5" regardless of the userType extra.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("memberType", "5");
				params.put("memberName", name);
				params.put("memberArea", addressArea);
				// The sex text is mapped to a code by CodeConverter; with no article the input is
				// "".
				params.put("sex", CodeConverter.genderToCode(sex));
				params.put("memberImg", avatarUrl);
				params.put("email", email);

				// Phone registration sends the credentials gathered earlier. Every other loginType
				// sends openid as accreditId and loginType as accreditType; the string
				// concatenation turns a null into the text "null".
				if ((AppUtils.isEqualTrimmed(loginType, "0"))) {
					params.put("accreditType", "0");
					params.put("phone", phone);
					params.put("password", password);
					params.put("captcha", captcha);
				} else {
					params.put("accreditId", openid+"");
					params.put("accreditType", loginType+"");
					params.put("phone", mobile);
				}
				
				// School fields are added only when a non-empty schoolId is available, so they are
				// never sent without an article.
				String schoolId = this.article != null ? this.article.getSchoolId() : "";
				String schoolName = this.article != null ? this.article.getSchoolName() : "";
				if (!AppUtils.isNullOrEmpty(schoolId)) {
					params.put("schoolId", schoolId);
					params.put("schoolName", schoolName);
				}
				
				params.put("company", company);
				// eJob carries the picked id, although validation above checked the position
				// display text.
				params.put("eJob", jobId);
				
				String cityText = this.cityTextView.getText().toString();
				String addressText = this.addressEditText.getText().toString();
				String codeText = this.telCodeEditText.getText().toString();
				String telText = this.telEditText.getText().toString();

				params.put("city", cityText);
				params.put("address", addressText);
				// Area code and number are joined with a hyphen, e.g. "010" and "12345678" become
				// "010-12345678".
				params.put("fixedPhone", codeText + "-" + telText);
				// If a picker returned OK without a ":id" extra, getString gave null and null is
				// put here; HashMap accepts it.
				params.put("rim", aroundId);
				params.put("facility", facilityId);
				params.put("field", industryId);
				params.put("condition", conditionId);
				params.put("serviceProject", serviceProjectId);
				params.put("capital", fundSupportId);
				params.put("screensNo", minTablesId);
				params.put("free", freeTimeId);
				params.put("cases", cases);
				// This is the same URL the earlier check required to be non-empty.
				params.put("identityCard", this.cardPhotoUploadView.getUploadedUrl());
				
				// Coordinates are read from preferences as strings, with "0.0" as the default when
				// no location was stored.
				String latitude = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLatitude",
						"0.0", 5);
				String longitude = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLongitude",
						"0.0", 5);
				
				// 获取设备相关信息-start 
				String serialNumber = "";
				String model = "";
				String sdkInt = "";
				String sdkVer = "";
				// The assignments run in order, so if the ANDROID_ID lookup throws, model, sdkVer
				// and sdkInt also stay "" and are sent empty.
				try {
					serialNumber = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
					model = Build.MODEL;
					sdkVer = Build.VERSION.RELEASE;
					// Build.VERSION.SDK is the API level in string form, posted as "system", while
					// RELEASE goes to "systemName".
					sdkInt = Build.VERSION.SDK;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// version and dateVersion both take the same app_version string resource.
				params.put("version", AppUtils.getString2(this, R.string.app_version));
				params.put("dateVersion", AppUtils.getString2(this, R.string.app_version));
				DeviceUtil.getInstance();
				// The device identifier from DeviceUtil is posted as "token".
				params.put("token", DeviceUtil.getDeviceId(this));
				DeviceUtil.getInstance();
				params.put("platform", "Android");
				params.put("system", sdkInt);
				params.put("systemName", sdkVer);
				params.put("model", model);
				params.put("serialNumber", serialNumber);
				
				//设备相关信息-end 
				if (AppUtils.toDoubleOrZero(latitude) != 0
						&& AppUtils.toDoubleOrZero(longitude) != 0) {
					params.put("latitude", latitude);
					params.put("longitude", longitude);
				}

				String url = "visitor/member/register.htm";
				// The callback receives this activity and the mobile number used in the request.
				FuhuaRegisterHttpCallback httpCallback = new FuhuaRegisterHttpCallback(this, mobile);

				this.httpRequest.postForm(httpCallback, url, params, url);

			}

		}else if (v == cardPhotoUploadView){
			openSourceChooser();
		}
	}

	// 选择拍照或从相册选取
	private void openSourceChooser() {
		// The chooser returns an "index" extra under request 29; onActivityResult treats 0 as
		// camera and 1 as album and ignores any other index.
		Intent intent = new Intent(this, CMFilterActivity.class);
		intent.putExtra("filter", 29);
		intent.putExtra("radio", false);
		intent.putExtra("title", "选择操作");
		startActivityForResult(intent, 29);
	}

	@Override
	public void onCancelLoadingDialog2() {
		// Marks the in-flight request finished when the user cancels the loading dialog opened on
		// submit.
		this.httpRequest.markFinished();
	}

	// 注册成功后发送刷新广播并打开注册成功页面
	public final void finishRegistration() {
		// Clears the stored photo URL for the member now logged in, keyed as "PhotoUrl" plus the
		// member id.
		String key = "PhotoUrl" + LoginSession.getCurrentMemberId(this.getApplicationContext());
		PrefsUtil.putPref(this.getApplicationContext(), key, "", 5);

		// Reloads message counts for the new member before the badge broadcast below is sent.
		ArticleManager.getInstance(this).loadMessageCount(
				LoginSession.getCurrentMemberId(this), true, null);

		// Four broadcasts go out in order: badge update, interaction reload, interaction refresh,
		// then login notification; receivers elsewhere act on these action strings.
		Intent intent0 = new Intent();
		intent0.setAction("RECEIVE_UPDATE_MENU_BADGE");
		sendBroadcast(intent0);

		Intent intent = new Intent();
		intent.setAction("RECEIVE_RELOAD_INTERACT");
		sendBroadcast(intent);// 重新加载

		Intent myIntent = new Intent();
		myIntent.setAction("RECEIVE_REFRESH_INTERACT");
		sendBroadcast(myIntent);// 刷新我的互动

		Intent loginReceiver = new Intent();
		loginReceiver.setAction("RECEIVE_LOGIN_NOTIFICATION");
		sendBroadcast(loginReceiver);

		Intent toSuccess = new Intent(
				CMSessionRegisterPhoneStep3ForFuhuaActivity.this,
				CMSessionRegisterSuccessActivity.class);
		// Request 12345 is handled in onActivityResult: an OK result from the success screen
		// finishes this activity with RESULT_OK and its original intent.
		startActivityForResult(toSuccess, 12345);
	}
	
	

	/**
	 * Decodes photoPath sampled toward 320x480, then saves the result and points photoPath at the
	 * saved file. When decoding gives null, photoPath is left unchanged and null is returned.
	 */
	public final Bitmap loadScaledPhoto() {
		Bitmap bm = AppUtils.decodeSampledBitmap(photoPath, 320, 480);
		if (bm != null) {
			photoPath = AppUtils.saveBitmap(this, bm);
		}
		return bm;
	}

	/**
	 * Shared photo file path: doTakePhoto sets it before launching the camera, and the load and
	 * save methods read and replace it.
	 */
	protected String photoPath = "";

	/**
	 * Like savePhotoFromBitmap, but returns the same bitmap so the call can be used inline.
	 */
	public final Bitmap cachePhotoPath(Bitmap bm) {
		if (bm != null) {
			photoPath = AppUtils.saveBitmap(this, bm);
		}
		return bm;
	}

	/**
	 * Replaces photoPath with the saved copy only when a bitmap is given; null input leaves it
	 * unchanged.
	 */
	public final void savePhotoFromBitmap(Bitmap bm) {
		if(bm != null){
			photoPath = AppUtils.saveBitmap(this, bm);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored, so a dismissed picker keeps the previous name
		// and id.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 12345) {
				setResult(Activity.RESULT_OK, getIntent());
				finish();
			} else if (requestCode == 7777) {

				// On OK the picker is expected to return extras; getExtras() returning null would
				// throw here.
				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_investmentJob");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_investmentJob" + ":id");
				this.creatorPositionTextView.setText(name);

				jobId = id;
				
			} else if (requestCode == 1111) {

				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_industry");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_industry" + ":id");
				this.lingyuTextView.setText(name);

				industryId = id;
			} else if (requestCode == 2222) {

				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_around");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_around" + ":id");
				this.aroundTextView.setText(name);

				aroundId = id;

			} else if (requestCode == 3333) {

				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_facility");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_facility" + ":id");
				this.deviceTextView.setText(name);

				facilityId = id;

			} else if (requestCode == 4444) {

				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_enterCondition");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_enterCondition" + ":id");
				this.conditionTextView.setText(name);

				conditionId = id;

			} else if (requestCode == 5555) {

				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_fundSupport");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_fundSupport" + ":id");
				this.fundSupportTextView.setText(name);

				fundSupportId = id;

			} else if (requestCode == 8888) {

				String name = data.getExtras()
						.getString(
								"CMFilterTypeListActivity_servicePoints" );
				String id = data.getExtras()
						.getString(
								"CMFilterTypeListActivity_servicePoints" + ":id");

				this.serviceProjectTextView.setText(name);
				serviceProjectId = id;

			} else if (requestCode == 9999) {

				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_minTables");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_minTables" + ":id");
				this.minTablesTextView.setText(name);

				minTablesId = id;

			} else if (requestCode == 10001) {

				String name = data.getExtras().getString(
						"CMFilterTypeListActivity_shortestFreeTime");
				String id = data.getExtras().getString(
						"CMFilterTypeListActivity_shortestFreeTime" + ":id");
				this.shortestFreeTextView.setText(name);

				freeTimeId = id;

			} else if (requestCode == 10002) {

				// Only the text is updated; no id is stored for the city.
				String name = data.getExtras().getString("result");
				this.cityTextView.setText(name);

			} else if (requestCode == 6666) {

				// The "result" value must be a String, since it is cast and posted as cases;
				// "title" is shown as the summary.
				Object content =  data.getExtras().get("result");
				Object title = data.getExtras().get("title");

				this.cases = (String)content;
				this.casesTextView.setText((String) title);

			} else if (requestCode == 29) {
				// Unboxing requires "index" to be present, or a NullPointerException is thrown.
				final int index = (Integer) data.getExtras().get("index");
				if (index == 0) {
					doTakePhoto(160, 160);
				} else if (index == 1) {
					doSelectPhoto2(160, 160);
				}
			} else if (requestCode == 11111 || requestCode == 22222 || requestCode == 44444) {
				showLoading2(this, "图片处理中...");
				FuhuaImageHandler handler = new FuhuaImageHandler(this);
				if (requestCode == 11111) {
					
					Thread thread = new FuhuaBitmapRecycleThread(this, handler);
					thread.start();

				} else if (requestCode == 22222) {
					
					Thread thread = new FuhuaGalleryImageThread(this, data, handler);
					thread.start();

				} else if (requestCode == 44444) {
					Thread thread = new FuhuaUrlImageThread(this, data, handler);
					thread.start();
				}
			}
		}
	}

	@Override
	public void doSelectPhoto(int w, int h) {

		try {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			// Content picked here returns under 22222 and is processed by the gallery-image
			// thread.
			startActivityForResult(intent, 22222);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void doSelectPhoto2(int w, int h) {

		try {
			Intent intent = new Intent(this, PhotoAlbumActivity.class);
			// The in-app album returns under 44444, which onActivityResult sends to the URL image
			// thread.
			startActivityForResult(intent, 44444);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doTakePhoto(int w, int h) {

		try {
			// create Intent to take a picture and return control to the calling
			// application
			ImageCache.getInstance();
			// photoPath is set to a timestamp-named cache file before the camera starts; the
			// camera writes to that file, and the 11111 result branch depends on this path.
			photoPath = ImageCache
					.getCachedImagesDir(this, TimeUtils
							.getCurrentTimeString() + ".jpg");
			Intent myPhotoTaker = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			// create a file to save the image
			File image = new File(photoPath);

			// set the image file name
			myPhotoTaker.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(image));
			myPhotoTaker.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 512);
			// set the video image quality to high
			myPhotoTaker.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(myPhotoTaker, 11111);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void didSelectImage(Bitmap bm, String path) {
		// The placeholder text is hidden as soon as an image is chosen, before the upload
		// completes.
		this.idCardTextView.setVisibility(View.GONE);

		// Starts the upload whose state isUploading and getUploadedUrl report at submit; the size
		// pair is 45 by 35 dp converted to pixels for this screen's density.
		this.cardPhotoUploadView.uploadFile(path, "0", new int[]{DensityUtils.dpToPx(this, 45f),DensityUtils.dpToPx(this, 35f)}, 0f);
	}

	@Override
	public void uploadDidSuccess(String uploadUrl, String uploadKey) {
		// Stores the uploaded URL and shows the image in picImageView; the register step still
		// reads its URL from the upload view.
		this.uploadedPhotoUrl = uploadUrl;
		this.picImageView.loadImage(uploadedPhotoUrl, 0);
		this.idCardTextView.setVisibility(View.GONE);
	}
}
