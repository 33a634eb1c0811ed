/*
 * Collects an investment organization's details as the last registration step and posts the
 * registration form. onCreate copies the earlier steps' data from the launching intent and binds
 * the views. onClick opens a picker per row with its own request code, and onActivityResult writes
 * each chosen label into a TextView and each chosen id into a field. The register button checks
 * the labels in a fixed order, then builds and posts the form from those ids, the intent data and
 * device details. A separate chain handles the card photo: the chooser (29) leads to the camera
 * (11111), gallery (22222) or album (44444), then to a background thread, and didSelectImage
 * starts the upload. finishRegistration opens the success screen under 12345, and its OK result
 * closes this screen with RESULT_OK.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterInvestorCasesActivity;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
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
 * Every picker row, the register button and the upload view share the single onClick below, which
 * tells them apart by comparing references.
 */
public class CMSessionRegisterPhoneStep3ForInvestorActivity extends CMRootActivity implements View.OnClickListener {
	
	private RelativeLayout positionLayout;
	private RelativeLayout industryLayout;
	private RelativeLayout stageLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout planLayout;
	private RelativeLayout minFundLayout;
	private RelativeLayout casesLayout;
	private RelativeLayout idCardLayout;
	private Button registerButton;
	private EditText companyEdit;
	private TextView positionText;
	private TextView industryText;
	private TextView stageText;
	private TextView cityText;
	private TextView planText;
	private TextView minFundText;
	private TextView casesText;
	private TextView idCardText;
	private AppsCacheImageView investorPicView;
	private AppsUploadView cardPhotoUploadView;
	/**
	 * Holds the data carried from the earlier step under "detail"; when it is null, the name,
	 * area, gender, avatar, email and school params fall back to empty strings.
	 */
	private AppsArticle article = null;
	private String userType = "1";
	/**
	 * The value "0" selects the phone, password and captcha branch of the request; any other value
	 * is sent as accreditType together with openid.
	 */
	String loginType;
	/**
	 * Stays empty unless an article arrives, in which case onCreate replaces it with the article's
	 * openid.
	 */
	String openid = "";

	/**
	 * Each of these ids is set in onActivityResult from its picker's ":id" extra and is sent in
	 * the request; validation checks the matching TextView label, not these ids.
	 */
	private String industryId = "";
	private String positionId = "";
	private String stageId = "";
	private String extraText = "";
	private String cityId = "";
	private String planId = "";
	private String minFundId = "";
	/**
	 * Raw result from the cases screen; this value, not the title shown in casesText, is what is
	 * sent as "cases".
	 */
	private String casesValue = "";
	/**
	 * Set by uploadDidSuccess for the preview; the request reads
	 * cardPhotoUploadView.getUploadedUrl() instead.
	 */
	private String uploadedImageUrl = "";
	boolean fromLogin = false;
	/**
	 * phone, password and captcha come from the previous step; password and captcha are sent only
	 * when loginType is "0".
	 */
	private String phone = ""; // 手机号
	String password = ""; // 密码
	private String captcha = ""; // 验证码
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_register3_investor);
		// Each extra is copied only when its key is present, so the defaults declared above
		// survive a missing key; the casts assume each extra was stored with that type.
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
		
		super.setNavigationBarTitle("补充投资机构信息");
		
		// The ViewUtils find-and-bind helpers return the view and register this activity as its
		// click listener in one step.
		registerButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.registerButton,  this);
		positionLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.creatorPositionLayout, this);
		industryLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorLingyuLayout, this);
		stageLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorProgressLayout, this);
		cityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorCityLayout, this);
		planLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorPlanLayout, this);
		minFundLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorLimitFundLayout, this);
		casesLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorCasesLayout, this);
		idCardLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorIDCardLayout, this);
		
		// These labels hold what the pickers return; the register checks read them, so a label
		// left empty blocks registration.
		industryText = ViewUtils.getInstance().findTextView(this,R.id.investorLingyuTextView);
		stageText = ViewUtils.getInstance().findTextView(this,R.id.investorProgressTextView);
		cityText = ViewUtils.getInstance().findTextView(this,R.id.investorCityTextView);
		planText = ViewUtils.getInstance().findTextView(this,R.id.investorPlanTextView);
		minFundText = ViewUtils.getInstance().findTextView(this,R.id.investorLimitFundTextView);
		casesText = ViewUtils.getInstance().findTextView(this,R.id.investorCasesTextView);
		idCardText = ViewUtils.getInstance().findTextView(this,R.id.investorIDCardTextView);
		companyEdit = ViewUtils.getInstance().findEditText(this,R.id.companyEditText);
		positionText = ViewUtils.getInstance().findTextView(this,R.id.creatorPositionTextView);
		investorPicView = (AppsCacheImageView) ViewUtils.getInstance().findView(this,R.id.investorPicImageView);
		cardPhotoUploadView = (AppsUploadView) ViewUtils.getInstance().findView(this,R.id.cardPhotoUploadView);
		// Found through the generic findView, so its click listener is set here by hand.
		cardPhotoUploadView.setOnClickListener(this);
		cardPhotoUploadView.setPlaceholder(-1);
		
		// openid is used only by the third-party branch of the registration request.
		if (article != null) {
			openid = article.getOpenid();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Briefly disables the tapped view, guarding against repeated taps starting a second
		// picker or request.
		AppUtils.disableViewTemporarily(v);
		
		// Each list picker is launched with a "from" key; onActivityResult reads the label under
		// that key and the id under key + ":id", so the key and the request code must stay paired.
		if (v == positionLayout) {
			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_investmentJob");
			// Passes limit 1, as the plan and minimum fund rows do, while industry, stage and city
			// pass 999.
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "investmentJob");
			intent.putExtra("title", "您的职位");
			// Passes the label currently shown, so the picker receives the earlier choice.
			intent.putExtra("defaultText", positionText.getText().toString());
			startActivityForResult(intent, 7777);
		} else if (v == industryLayout) {
			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_industry");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "industry");
			intent.putExtra("title", "投资领域");
			intent.putExtra("defaultText", industryText.getText().toString());
			startActivityForResult(intent, 1111);
		} else if (v == stageLayout) {
			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_stage2");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "stage2");
			intent.putExtra("title", "投资阶段");
			intent.putExtra("defaultText", stageText.getText().toString());
			startActivityForResult(intent, 2222);
		} else if (v == cityLayout) {
			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_area");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "area");
			intent.putExtra("title", "常驻城市");
			intent.putExtra("defaultText", cityText.getText().toString());
			startActivityForResult(intent, 3333);
		} else if (v == planLayout) {
			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_plan");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "plan");
			intent.putExtra("title", "年度计划投资项目数");
			intent.putExtra("defaultText", planText.getText().toString());
			startActivityForResult(intent, 4444);
		} else if (v == minFundLayout) {
			Intent intent = new Intent(this, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_minFund");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "minFund");
			intent.putExtra("title", "单项目最低投资额度");
			intent.putExtra("defaultText", minFundText.getText().toString());
			startActivityForResult(intent, 5555);
		} else if (v == casesLayout) {
			// The cases screen gets the stored raw value, not the displayed title, and answers
			// under request code 6666.
			Intent intent = new Intent(this, CMFilterInvestorCasesActivity.class);
			intent.putExtra("cases", casesValue);
			intent.putExtra("infoTitle", "已投案例");
			startActivityForResult(intent, 6666);
		} else if (v == idCardLayout) {
			// The ID card row and the upload view both open the same action chooser.
			openFilterSelector();
		} else if (v == registerButton) {
			String company = companyEdit.getText().toString();
			String position = positionText.getText().toString();
			String industry = industryText.getText().toString();
			String stage = stageText.getText().toString();
			String plan = planText.getText().toString();
			String city = cityText.getText().toString();
			String minFund = minFundText.getText().toString();
			String cases = casesText.getText().toString();
			
			// Checks run in order and stop at the first failure, so one toast appears per tap;
			// with both company and position empty, only the company message is shown.
			if (AppUtils.isNullOrEmpty(company)) {
				ToastHelper.showCenteredMessage(this,"请填写机构名称");
			} else if (AppUtils.getCharCount(company) > 30) {
				ToastHelper.showCenteredMessage(this, "机构名称不能超过30个字");
			} else if (AppUtils.isNullOrEmpty(position)) {
				ToastHelper.showCenteredMessage(this, "请选择你的职位");
			} else if (AppUtils.getCharCount(position) > 20) {
				ToastHelper.showCenteredMessage(this, "职位不能超过20个字");
			} else if (AppUtils.isNullOrEmpty(industry)) {
				ToastHelper.showCenteredMessage(this, "请选择投资领域");
			} else if (AppUtils.isNullOrEmpty(stage)) {
				ToastHelper.showCenteredMessage(this, "请选择投资阶段");
			} else if (AppUtils.isNullOrEmpty(city)) {
				ToastHelper.showCenteredMessage(this, "请选择常驻城市");
			} else if (AppUtils.isNullOrEmpty(plan)) {
				ToastHelper.showCenteredMessage(this, "请选择年度投资项目数");
			} else if (AppUtils.isNullOrEmpty(minFund)) {
				ToastHelper.showCenteredMessage(this, "请选择单项目最低投资额度");
			} else if (AppUtils.isNullOrEmpty(cases)) {
				ToastHelper.showCenteredMessage(this, "请填写已投项目案例");
			} else if (cardPhotoUploadView.isUploading()) {
				ToastHelper.showMessage(this, "名片或执照正在上传中，请稍候...");
			} else if (AppUtils.isNullOrEmpty(cardPhotoUploadView.getUploadedUrl())) {
				ToastHelper.showMessage(this, "请上传名片或执照");
			} else {
				// The loading dialog appears before the params are built; if it is dismissed,
				// onCancelLoadingDialog2 marks the request finished.
				showLoading2(this, "注册中...", false);
				
				// 用户个人信息
				String name = article != null ? article.getMemberName() : "";
				String city2 = article != null ? article.getMemberArea() : "";
				String gender = article != null ? article.getSex() : "";
				String mobile = phone;
				String avatar = article != null ? article.getMemberImg() : "";
				String company2 = companyEdit.getText().toString();
				String email = article != null ? article.getEmail() : "";

				Map<String, String> params = new HashMap<String, String>();
				// memberType is fixed at "1" on this investor screen.
				params.put("memberType", "1");
				params.put("memberName", name);
				params.put("memberArea", city2);
				// The gender text is sent as the code that CodeConverter maps it to.
				params.put("sex", CodeConverter.genderToCode(gender));
				params.put("memberImg", avatar);
				params.put("email", email);
				// A loginType of "0" sends phone, password and captcha; any other value sends the
				// third-party id and type with the phone.
				if (AppUtils.isEqualTrimmed(loginType, "0")) {
					params.put("accreditType", "0");
					params.put("phone", phone);
					params.put("password", password);
					params.put("captcha", captcha);
				} else {
					// Concatenating with "" turns a null value into the text "null" rather than a
					// null map entry.
					params.put("accreditId", this.openid + "");
					params.put("accreditType", loginType + "");
					params.put("phone", mobile);
				}

				String schoolId = article != null ? article.getSchoolId() : "";
				String schoolName = article != null ? article.getSchoolName() : "";
				
				// School fields are added only when schoolId is non-empty, and the name always
				// travels with the id.
				if (!AppUtils.isNullOrEmpty(schoolId)) {
					params.put("schoolId", schoolId);
					params.put("schoolName", schoolName);
				}

				// The city param carries the displayed label, while the other pickers contribute
				// ids.
				city = cityText.getText().toString();
				params.put("company", company2);
				params.put("eJob", positionId); // 职位
				params.put("field", industryId); // 所属领域
				params.put("financing", stageId); // 投资阶段
				params.put("city", city); // 所在城市
				params.put("yInvestCount", planId); // 年计投资项目数
				params.put("sInvestLimit", minFundId); // 最低投资额度
				params.put("cases", casesValue); // 已投项目案例
				// The URL is read from the upload view, which the checks above have just confirmed
				// is non-empty.
				params.put("identityCard", cardPhotoUploadView.getUploadedUrl());
				// investorType is the code that CodeConverter gives for the institutional-investor
				// label.
				params.put("investorType",
						CodeConverter.investorTypeToCode("机构投资者"));

				// Coordinates are read as strings from stored preferences, with "0.0" when nothing
				// is saved.
				String latitude = (String) PrefsUtil.getPref(getApplicationContext(),
						"UserLocationLatitude", "0.0",
						5);
				String longitude = (String) PrefsUtil.getPref(getApplicationContext(),
						"UserLocationLongitude", "0.0",
						5);
				String system = "";
				String systemName = "";
				String model = "";
				String serielnumber = "";

				// If reading device details fails, the four values stay empty strings and the
				// request is still sent.
				try {
					serielnumber = android.provider.Settings.Secure.getString(
							getContentResolver(), "android_id");
					model = android.os.Build.MODEL;
					systemName = android.os.Build.VERSION.RELEASE;
					// VERSION.SDK is the API level in string form.
					system = android.os.Build.VERSION.SDK;
				} catch (Exception e) {
					e.printStackTrace();
				}

				// version and dateVersion are both filled from the same app_version string.
				params.put("version",
						AppUtils.getString2(this, R.string.app_version));
				params.put("dateVersion", AppUtils.getString2(this, R.string.app_version));
				params.put("token", DeviceUtil.getInstance().getDeviceId(this));
				DeviceUtil.getInstance();
				params.put("platform", "Android");
				params.put("system", system);
				params.put("systemName", systemName);
				params.put("model", model);
				params.put("serialNumber", serielnumber);
				
				// Coordinates are sent only when both parse to non-zero; the "0.0" default omits
				// both, and so does a latitude of 31.2 paired with a longitude of 0.0.
				if ((AppUtils.toDoubleOrZero(latitude) != 0.0) && (AppUtils.toDoubleOrZero(longitude) != 0.0)) {
					params.put("latitude", latitude);
					params.put("longitude", longitude);
				}
				
				// Posts the form to the register path, which is also passed as the last argument;
				// the response goes to the listener, which gets this activity and the mobile
				// number.
				httpRequest.postForm(
						new InvestorRegisterRequestListener(this, mobile),
						"visitor/member/register.htm", params,
						"visitor/member/register.htm"); // 注册接口
			}
		} else if (v == cardPhotoUploadView) {
			openFilterSelector();
		}
	}
	
	/**
	 * Runs when the loading dialog is cancelled, and marks the pending request finished.
	 */
	@Override
	public void onCancelLoadingDialog2() {
		httpRequest.markFinished(); // 取消请求
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only RESULT_OK results are handled, so a cancelled picker leaves its label and id
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 7777) {
				String keyName = data.getExtras().getString("CMFilterTypeListActivity_investmentJob");
				String keyValue = data.getExtras().getString("CMFilterTypeListActivity_investmentJob:id");
				positionText.setText(keyName);
				positionId = keyValue;
			} else if (requestCode == 12345) { // 注册成功
				setResult(Activity.RESULT_OK, getIntent());
				finish();
			} else if (requestCode == 1111) {
				String keyName = data.getExtras().getString("CMFilterTypeListActivity_industry");
				String keyValue = data.getExtras().getString("CMFilterTypeListActivity_industry:id");
				industryText.setText(keyName);
				industryId = keyValue;
			} else if (requestCode == 2222) {
				String keyName = data.getExtras().getString("CMFilterTypeListActivity_stage2");
				String keyValue = data.getExtras().getString("CMFilterTypeListActivity_stage2:id");
				stageText.setText(keyName);
				stageId = keyValue;
			} else if (requestCode == 3333) {
				String keyName = data.getExtras().getString("CMFilterTypeListActivity_area");
				String keyValue = data.getExtras().getString("CMFilterTypeListActivity_area:id");
				cityText.setText(keyName);
				cityId = keyValue;
			} else if (requestCode == 4444) {
				String keyName = data.getExtras().getString("CMFilterTypeListActivity_plan");
				String keyValue = data.getExtras().getString("CMFilterTypeListActivity_plan:id");
				planText.setText(keyName);
				planId = keyValue;
			} else if (requestCode == 5555) {
				String keyName = data.getExtras().getString("CMFilterTypeListActivity_minFund");
				String keyValue = data.getExtras().getString("CMFilterTypeListActivity_minFund:id");
				minFundText.setText(keyName);
				minFundId = keyValue;
			} else if (requestCode == 6666) {
				// The cases screen returns "result", stored for the request, and "title", shown
				// and then checked by validation.
				String result = (String) data.getExtras().get("result");
				String title = (String) data.getExtras().get("title");
				casesValue = result;
				casesText.setText(title);
			} else if (requestCode == 29) {
				int index = (Integer) data.getExtras().get("index");
				if (index == 0) {
					doTakePhoto(160, 160);
				} else if (index == 1) {
					doSelectPhoto2(160, 160);
				}
			} else if (requestCode == 11111 || requestCode == 22222 || requestCode == 44444) {
				showLoading2(this, "图片处理中...");
				
				InvestorImageHandler handler = new InvestorImageHandler(this);
				if (requestCode == 11111) {
					InvestorBitmapRecycleThread thread = new InvestorBitmapRecycleThread(this, handler);
					thread.start();
				} else if (requestCode == 22222) {
					InvestorGalleryImageThread thread = new InvestorGalleryImageThread(this, data, handler);
					thread.start();
				} else if (requestCode == 44444) {
					InvestorUrlImageThread thread = new InvestorUrlImageThread(this, data, handler);
					thread.start();
				}
			}
		}
	}
	
	/**
	 * The filter value 29 and the request code 29 match the chooser branch in onActivityResult.
	 */
	private void openFilterSelector() {
		Intent intent = new Intent(this, CMFilterActivity.class);
		intent.putExtra("filter", 29);
		intent.putExtra("radio", false);
		intent.putExtra("title", "选择操作");
		startActivityForResult(intent, 29);
	}
	
	/**
	 * Hides the ID card hint and uploads the image at the given path, passing a 45 by 35 dp size
	 * converted to pixels.
	 */
	@Override
	public void didSelectImage(Bitmap bitmap, String url) {
		idCardText.setVisibility(View.GONE);
		cardPhotoUploadView.uploadFile(url, "0",
				new int[] { DensityUtils.dpToPx(this, 45.0F),
						DensityUtils.dpToPx(this, 35.0F) }, 0f);
	}
	
	/**
	 * Opens the system content picker for any image type and answers under request code 22222.
	 */
	@Override
	public void doSelectPhoto(int newWidth, int newHeight) {
		try {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, 22222);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the in-app album, which answers under request code 44444.
	 */
	@Override
	public void doSelectPhoto2(int newWidth, int newHeight) {
		try {
			Intent intent = new Intent(this, PhotoAlbumActivity.class);
			startActivityForResult(intent, 44444);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The camera writes its image to a new file in the image cache, named by the current time;
	 * photoPath must keep that path for the 11111 result, which carries no data from the intent.
	 */
	@Override
	public void doTakePhoto(int newWidth, int newHeight) {
		try {
			ImageCache.getInstance();
			photoPath = ImageCache.getCachedImagesDir(this, TimeUtils.getCurrentTimeString() + ".jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath))); 
			intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 512);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
			startActivityForResult(intent, 11111);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shared by the camera and by the three helpers below, each of which replaces it with the path
	 * of the bitmap it saved last.
	 */
	protected String photoPath = "";
	
	/**
	 * Saves the bitmap and records its path; a null bitmap leaves photoPath unchanged.
	 */
	public final void storePhoto(Bitmap bitmap) {
		if (bitmap != null) {
			photoPath = AppUtils.saveBitmap(this, bitmap);
		}
	}
	
	/**
	 * Same as storePhoto, but returns the bitmap that was passed in so calls can be chained.
	 */
	public final Bitmap cachePhoto(Bitmap bitmap) {
		if (bitmap != null) {
			photoPath = AppUtils.saveBitmap(this, bitmap);
		}
		return bitmap;
	}
	
	/**
	 * Decodes photoPath sampled against 320 by 480, saves the result and points photoPath at it;
	 * if decoding returns null, the path is kept and null is returned.
	 */
	public final Bitmap loadCompressedPhoto() {
		Bitmap bitmap = AppUtils.decodeSampledBitmap(photoPath, 320, 480);
		if (bitmap != null) {
			photoPath = AppUtils.saveBitmap(this, bitmap);
		}
		return bitmap;
	}
	
	/**
	 * Clears the stored photo URL for the current member, reloads the message count and sends four
	 * broadcasts, all before the success screen opens.
	 */
	public final void finishRegistration() {
		PrefsUtil.putPref(getApplicationContext(), "PhotoUrl" + LoginSession.getCurrentMemberId(getApplicationContext()), "", 5);
		ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
		Intent intent = new Intent();
		intent.setAction("RECEIVE_UPDATE_MENU_BADGE"); 
		this.sendBroadcast(intent);
		Intent intent2 = new Intent();
		intent2.setAction("RECEIVE_RELOAD_INTERACT");
		this.sendBroadcast(intent2);

		Intent intent4 = new Intent();
		intent4.setAction("RECEIVE_REFRESH_INTERACT");
		this.sendBroadcast(intent4);
		Intent loginIntent = new Intent();
		loginIntent.setAction("RECEIVE_LOGIN_NOTIFICATION");
		this.sendBroadcast(loginIntent);

		// Request code 12345 pairs with the branch in onActivityResult that closes this screen
		// when the success screen returns OK.
		startActivityForResult(new Intent(this, CMSessionRegisterSuccessActivity.class), 12345);
	}
	
	/**
	 * Keeps the uploaded URL, shows it in the preview image and hides the ID card hint.
	 */
	@Override
	public void uploadDidSuccess(String url, String extra) {
		uploadedImageUrl = url;
		investorPicView.loadImage(uploadedImageUrl, 0);
		idCardText.setVisibility(View.GONE);
	}
}
