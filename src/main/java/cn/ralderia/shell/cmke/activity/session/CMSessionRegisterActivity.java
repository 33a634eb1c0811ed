/*
 * Collects the profile a new member fills in after sign-up and posts it to the
 * "visitor/member/register.htm" form endpoint. The member type from the launching intent chooses
 * the creator or the investor form, and the login type decides whether a phone number is typed
 * here or comes from the intent. Each row opens a picker activity under its own request code;
 * onActivityResult copies the chosen label, and sometimes an id, into a view or field that the
 * submit step later reads. Avatar and business-card images go through a shared chooser, then
 * camera or album, then upload, with photoTarget recording which image is being replaced.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for every bound row and button, so onClick dispatches purely by
 * comparing the clicked view with the stored references.
 */
public class CMSessionRegisterActivity extends CMRootActivity implements View.OnClickListener {

	private View nextStepView;
	
	private LinearLayout creatorLayout;
	private LinearLayout investorLayout;
	
	private EditText memberNameEditText;
	private EditText phoneEditText;
	
	private TextView sexTextView;
	private TextView cityTextView;
	
	private RelativeLayout sexLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout investorIDCardLayout;
	
	private Button registerButton;
	private Button statementButton;
	
	private RelativeLayout creatorSkillLayout;
	private RelativeLayout creatorExpLayout;
	private RelativeLayout creatorStateLayout;
	private RelativeLayout investorLingyuLayout;
	private RelativeLayout investorFundLayout;
	private RelativeLayout investorProgressLayout;
	private RelativeLayout investorWhoLayout;
	private RelativeLayout schoolLayout;
	private RelativeLayout phoneLayout;
	
	private TextView creatorSkillTextView;
	private TextView creatorExpTextView;
	private TextView creatorStateTextView;
	private TextView investorLingyuTextView;
	private TextView investorFundTextView;
	private TextView investorProgressTextView;
	private TextView investorWhoTextView;
	private TextView schoolTextView;
	private TextView investorIDCardTextView;
	
	private LinearLayout photoLayout;
	
	private AppsCacheImageView photoImageView;
	private AppsCacheImageView investorPicImageView;
	
	/**
	 * Prefilled profile passed in under the "detail" extra; when present it supplies name, sex,
	 * avatar URL and openid.
	 */
	private AppsArticle detailArticle = null;
	/**
	 * Defaults to "2", so an intent without "userType" opens the creator form; onCreate shows the
	 * investor form for any other value.
	 */
	private String memberType = "2";
	
	/**
	 * Holds the uploaded avatar URL, not a local path; it stays empty until an upload succeeds or
	 * a prefilled profile supplies one, and submit is blocked while it is empty.
	 */
	private String memberImage = "";
	private String identityCardImage = "";
	/**
	 * Comes from the prefilled profile and is sent as accreditId when the login type is anything
	 * other than "0".
	 */
	String openid = "";
	
	private boolean enabled = true;
	
	String accreditType;
	/**
	 * Id from the skill picker; the investor path overwrites the same "category" parameter with
	 * investmentAreaId instead.
	 */
	private String skillId = "";
	private String pendingId = "";
	private String investmentAreaId = "";
	private String schoolId = "";
	/**
	 * Set to 2 when the sex picker returns "女" and 1 otherwise; submit derives the sex code from
	 * the label text through CodeConverter instead.
	 */
	private int genderCode = 1;
	
	boolean fromLogin = false;
	
	/**
	 * phone, password and captcha arrive as intent extras and are sent as-is only on the "0" login
	 * type, where the phone row is hidden.
	 */
	private String phone="";
	String password="";
	private String captcha="";

	/**
	 * Reads the optional extras first, because the visibility of the phone row and of the creator
	 * or investor section depends on them before any field is shown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_session_register2);
		
		// Each extra is read only when present, so missing keys keep the field defaults declared
		// above.
		if (this.getIntent().getExtras() != null) {
			if(this.getIntent().getExtras().get("detail") != null) {
				detailArticle = (AppsArticle)this.getIntent().getExtras().get("detail");
			}
			
			if(this.getIntent().getExtras().get("userType") != null) {
				memberType = (String)this.getIntent().getExtras().get("userType");
			}
			
			if(this.getIntent().getExtras().get("loginType") != null) {
				accreditType = (String)this.getIntent().getExtras().get("loginType");
			}
			
			if(this.getIntent().getExtras().get("fromLogin") != null) {
				fromLogin = (Boolean)this.getIntent().getExtras().get("fromLogin");
			}
			if(this.getIntent().getExtras().get("phone") != null) {
				phone = (String)this.getIntent().getExtras().get("phone");
			}
			if(this.getIntent().getExtras().get("password") != null) {
				password = (String)this.getIntent().getExtras().get("password");
			}
			if(this.getIntent().getExtras().get("captcha") != null) {
				captcha = (String)this.getIntent().getExtras().get("captcha");
			}
		}
		
		initBackListener(false);
		
		super.setNavigationBarTitle("完善信息");
		
		// The navigation bar's right button is bound to this listener and onClick treats it
		// exactly like registerButton.
		this.nextStepView = this.initRightListener(false, "下一步", this);
		
		this.sexTextView = ViewUtils.getInstance().findTextView(this, R.id.sexTextView);
		this.cityTextView = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
		
		this.memberNameEditText = ViewUtils.getInstance().findEditText(this, R.id.memberNameEditText);
		this.phoneEditText = ViewUtils.getInstance().findEditText(this, R.id.phoneEditText);
		
		this.registerButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.registerButton, this);
		this.statementButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.statementButton, this);
		
		this.sexLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.sexLayout, this);
		this.cityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.cityLayout, this);
		this.investorIDCardLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.investorIDCardLayout, this);
		
		this.creatorLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.creatorLayout);
		this.investorLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.investorLayout);
		
		this.investorLayout.setVisibility(View.GONE);
		
		this.creatorSkillLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.creatorSkillLayout, this);
		this.creatorExpLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.creatorExpLayout, this);
		this.creatorStateLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.creatorStateLayout, this);
		
		this.investorLingyuLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.investorLingyuLayout, this);
		this.investorFundLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.investorFundLayout, this);
		this.investorProgressLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.investorProgressLayout, this);
		this.investorWhoLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.investorWhoLayout, this);
		this.schoolLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.schoolLayout, this);
		
		this.phoneLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.phoneLayout);
		
		this.creatorSkillTextView = ViewUtils.getInstance().findTextView(this, R.id.creatorSkillTextView);
		this.creatorExpTextView = ViewUtils.getInstance().findTextView(this, R.id.creatorExpTextView);
		this.creatorStateTextView = ViewUtils.getInstance().findTextView(this, R.id.creatorStateTextView);
		
		this.investorLingyuTextView = ViewUtils.getInstance().findTextView(this, R.id.investorLingyuTextView);
		this.investorFundTextView = ViewUtils.getInstance().findTextView(this, R.id.investorFundTextView);
		this.investorProgressTextView = ViewUtils.getInstance().findTextView(this, R.id.investorProgressTextView);
		this.investorWhoTextView = ViewUtils.getInstance().findTextView(this, R.id.investorWhoTextView);
		this.schoolTextView = ViewUtils.getInstance().findTextView(this, R.id.schoolTextView);
		this.investorIDCardTextView = ViewUtils.getInstance().findTextView(this, R.id.investorIDCardTextView);
		
		this.photoLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.photoLayout, this);
		this.photoImageView = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.photoImageView);
		investorPicImageView = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.investorPicImageView);
		// Login type "0" hides the phone row because that number is taken from the intent; any
		// other value, including null, shows it.
		if(AppUtils.isEqualTrimmed(accreditType, "0"))
		{
			this.phoneLayout.setVisibility(View.GONE);
		}
		else
		{
			this.phoneLayout.setVisibility(View.VISIBLE);
		}
		// Only "2" selects the creator section; for example "1" or an unexpected "3" both show the
		// investor section.
		if (AppUtils.isEqualTrimmed(memberType, "2")) {
			this.investorLayout.setVisibility(View.GONE);
			this.creatorLayout.setVisibility(View.VISIBLE);
		}
		else {
			this.investorLayout.setVisibility(View.VISIBLE);
			this.creatorLayout.setVisibility(View.GONE);
		}
		
		// Prefill copies name and sex into the form and stores the avatar URL directly, so a
		// prefilled member passes the avatar check without uploading.
		if (detailArticle != null) {
			String memberName = detailArticle.getMemberName();
			String memberImg = detailArticle.getMemberImg();
			String memberSex = detailArticle.getSex();
			
			this.memberNameEditText.setText(memberName);
			this.sexTextView.setText(memberSex);
			
			this.memberImage = memberImg;
			this.openid = detailArticle.getOpenid();
			
			// 加载头像，photo_default为占位图
			this.photoImageView.loadImageWithPlaceholder(memberImg, R.drawable.photo_default, 0, 0.08f, openid);
		}

	}

	/**
	 * Launches each picker with startActivityForResult, using a request code that onActivityResult
	 * maps back to the row; the register and next buttons run the validation chain instead.
	 */
	@Override
	public void onClick(View view) {
		// Temporarily disables the clicked view, so a quick double tap does not open the same
		// picker or start two submissions.
		AppUtils.disableViewTemporarily(view);
		
		if (view == this.schoolLayout) {
			Intent intent = new Intent(this, AppsProvince4SchoolListActivity.class);
			intent.putExtra("willShowAll", false);
			intent.putExtra("willShowInput", true);
			intent.putExtra("title", "选择地区");
			// Request 2222 is the school picker even though its title asks for a region; its
			// result fills schoolTextView and schoolId.
			this.startActivityForResult(intent, 2222);
		}
		else if (view == this.creatorSkillLayout) {
			Intent intent = new Intent(this, CMFilterMemberSkillActivity.class);
			intent.putExtra("from", "CMSessionRegisterActivity_SkillLayout");
			// Skill and investment-area pickers allow up to 2 choices; the "from" string is also
			// the key the picker's result bundle is read with.
			intent.putExtra("limit", 2);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "62");
			intent.putExtra("title", "选择职业特长");
			this.startActivityForResult(intent, 8);
		}
		else if (view == this.creatorExpLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 9);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择工作经验");
			this.startActivityForResult(intent, 9);
		}
		else if (view == this.creatorStateLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 27);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择目前状态");
			this.startActivityForResult(intent, 27);
		}
		else if (view == this.investorLingyuLayout) {
			Intent intent = new Intent(this, CMFilterMemberSkillActivity.class);
			intent.putExtra("from", "CMSessionRegisterActivity_LinYu");
			intent.putExtra("limit", 2);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "1");
			intent.putExtra("title", "选择投资领域");
			this.startActivityForResult(intent, 10);
		}
		else if (view == this.investorFundLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 5);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择投资额度");
			this.startActivityForResult(intent, 5);
		}
		else if (view == this.investorProgressLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 4);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择投资阶段");
			this.startActivityForResult(intent, 4);
		}
		else if (view == this.investorWhoLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 28);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择投资身份");
			this.startActivityForResult(intent, 28);
		}
		else if (view == this.registerButton || view == this.nextStepView) {
			
			// Only "1" counts as investor here, so the validation branch depends on that exact
			// value rather than on "2".
			boolean isInvestor = AppUtils.isEqualTrimmed(this.memberType + "", "1");
			String memberName = this.memberNameEditText.getText().toString();
			String sex = this.sexTextView.getText().toString();
			String city = this.cityTextView.getText().toString();
			
			// Checks stop at the first failure and show one toast, in the order avatar, name,
			// length, banned word, sex, city, then the type-specific fields.
			if (AppUtils.isNullOrEmpty(this.memberImage)) {
				ToastHelper.showCenteredMessage(this, "请上传您的头像");
			}
			else if (AppUtils.isNullOrEmpty(memberName)) {
				ToastHelper.showCenteredMessage(this, "请填写您的名字");
			}
			else if (AppUtils.getCharCount(memberName) > 6) {
				ToastHelper.showCenteredMessage(this, "名字不能超过6个字");
			}
			else if (memberName.contains("示例应用")) {
				ToastHelper.showMessage(this, "亲你就不能换一个名字吗？");
			}
			else if (AppUtils.isNullOrEmpty(sex)) {
				ToastHelper.showCenteredMessage(this, "请选择性别");
			}
			else if (AppUtils.isNullOrEmpty(city)) {
				ToastHelper.showCenteredMessage(this, "请选择您所在城市");
			}
			else {
				// 创作者
				if (!isInvestor) {
					String skill = this.creatorSkillTextView.getText().toString();
					String exp = this.creatorExpTextView.getText().toString();
					String phone = this.phoneEditText.getText().toString();
					
					if (AppUtils.isNullOrEmpty(skill)) {
						ToastHelper.showCenteredMessage(this, "请选择职业特长");
					}
					else if (AppUtils.isNullOrEmpty(exp)) {
						ToastHelper.showCenteredMessage(this, "请选择工作经验");
					}
					else {
						// Phone entry is validated only when the login type is not "0"; both the
						// empty and the malformed case return early without submitting.
						if(!AppUtils.isEqualTrimmed(accreditType, "0"))
						{
							if(AppUtils.isNullOrEmpty(phone))
							{
								ToastHelper.showCenteredMessage(this, "请填写手机号码");
								return;
							}else if(!AppUtils.isValidPhone(phone))
							{
								ToastHelper.showCenteredMessage(this, "手机号码格式不正确");
								return;
							}
						}
						this.submitRegistration();
					}
					
				}
				// 投资者
				else {
					String lingyu = this.investorLingyuTextView.getText().toString();
					String phone = this.phoneEditText.getText().toString();
					String fund = this.investorFundTextView.getText().toString();
					
					if (AppUtils.isNullOrEmpty(lingyu)) {
						ToastHelper.showCenteredMessage(this, "请选择投资领域");
					}
					else if (AppUtils.isNullOrEmpty(fund)) {
						ToastHelper.showCenteredMessage(this, "请选择投资额度");
					}
					else if (AppUtils.isNullOrEmpty(this.identityCardImage)) {
						ToastHelper.showCenteredMessage(this, "请上传您的名片");
					}
					else {
						if(!AppUtils.isEqualTrimmed(accreditType, "0"))
						{
							if(AppUtils.isNullOrEmpty(phone))
							{
								ToastHelper.showCenteredMessage(this, "请填写手机号码");
								return;
							}else if(!AppUtils.isValidPhone(phone))
							{
								ToastHelper.showCenteredMessage(this, "手机号码格式不正确");
								return;
							}
						}
						this.submitRegistration();
					}
				}
			}
			
		}
		else if (view == this.statementButton) {
			
			Intent detailIntent = new Intent(this, CMSessionRegisterStatementActivity.class);
			this.startActivity(detailIntent);
			
		}
		else if (view == this.sexLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 7);
			intent.putExtra("radio", false);
			intent.putExtra("color", 22);
			intent.putExtra("title", "选择性别");
			this.startActivityForResult(intent, 7);
		}
		else if (view == this.cityLayout) {
			this.startActivityForResult(new Intent(CMSessionRegisterActivity.this, AppsCityListActivity.class), 1);
		}
		else if (view == this.photoLayout) {
			// 头像
			photoTarget = 1;

			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 29);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择操作");
			this.startActivityForResult(intent, 29);
		}
		else if (view == this.investorIDCardLayout) {
			// 身份证
			photoTarget = 0;
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 29);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择操作");
			this.startActivityForResult(intent, 29);
		}
		
	}
	
	/**
	 * Builds the form from current view texts and fields, adds device and location data, and posts
	 * it with a listener that receives the phone used.
	 */
	private void submitRegistration() {
		this.showLoading2(this, "注册中...", false);
		
		// memberType：2为创作者，1为投资者
		// accreditType：0代表手机登录
		
		String memberName = this.memberNameEditText.getText().toString();
		String memberArea = this.cityTextView.getText().toString();
		String sex = this.sexTextView.getText().toString();
		String experience = this.creatorExpTextView.getText().toString();
		String ptype = this.creatorStateTextView.getText().toString();
		String fund = this.investorFundTextView.getText().toString();
		// On login type "0" the phone comes from the intent extra; otherwise it is read from the
		// edit text that onClick just validated.
		String phone = "";
		if(AppUtils.isEqualTrimmed(accreditType, "0"))
		{
			phone = this.phone;
		}else
		{
			phone = this.phoneEditText.getText().toString();
		}
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("memberType", this.memberType);
		params.put("memberName", memberName);
		params.put("memberArea", memberArea);
		// Labels chosen in the pickers are converted to server codes here; the views hold only
		// display text.
		params.put("sex", CodeConverter.genderToCode(sex));
		params.put("memberImg", this.memberImage);
		params.put("category", this.skillId);
		params.put("experience", CodeConverter.experienceToCode(experience));
		params.put("ptype", CodeConverter.businessStatusToCode(ptype));
		// Login type "0" sends phone, password and captcha from the intent; other types send
		// openid as accreditId plus the typed phone.
		if (AppUtils.isEqualTrimmed(accreditType, "0")) {
			params.put("accreditType", "0");
			params.put("phone", this.phone);
			params.put("password", this.password);
			params.put("captcha", this.captcha);
		}
		else{
			params.put("accreditId", openid+"");
			params.put("accreditType", accreditType + "");
			params.put("phone", phone);
		}
		
		// School fields are sent only after the school picker has returned an id.
		if (!AppUtils.isNullOrEmpty(this.schoolId)) {
			params.put("schoolId", this.schoolId);
			params.put("schoolName", this.schoolTextView.getText().toString());
			
		}
		
		// Investor fields: category carries the investment area in place of the skill. progress is
		// always sent as the fixed value "-1".
		if (!AppUtils.isEqualTrimmed(this.memberType, "2")) {
			params.put("category", this.investmentAreaId);
			params.put("fund", CodeConverter.fundAmountToCode(fund));
			params.put("identityCard", this.identityCardImage);
			params.put("progress", "-1");
		}
		
		// Coordinates are read from preferences with "0.0" as the default, so a device with no
		// stored location yields zero here.
		String latitude = (String)PrefsUtil.getPref(this.getApplicationContext(), "UserLocationLatitude", "0.0", 5);
		String longitude = (String)PrefsUtil.getPref(this.getApplicationContext(), "UserLocationLongitude", "0.0", 5);
		
		String serialNumber = "";
		String model = "";
		String release = "";
		String sdkVersion = "";
		
		// Device details default to empty strings if reading the Android id or build fields
		// throws, and the request is still sent.
		try {
			serialNumber = Settings.Secure.getString(
					this.getContentResolver(), Settings.Secure.ANDROID_ID);
			model = android.os.Build.MODEL; // 手机型号
			release = android.os.Build.VERSION.RELEASE; // android系统版本号
			sdkVersion = android.os.Build.VERSION.SDK; // 手机SDK版本
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		String version = AppUtils.getString2(this, R.string.app_version);
		params.put("version", version);
		params.put("token", DeviceUtil.getInstance().getDeviceId(this));
		DeviceUtil.getInstance();
		params.put("platform", "Android");
		params.put("system", sdkVersion);
		params.put("systemName", release);
		params.put("model", model);
		params.put("serialNumber", serialNumber);
		// Coordinates are sent only when both parse to non-zero; for example "31.2" with the
		// default "0.0" omits both.
		if(AppUtils.toDoubleOrZero(latitude)!=0D && AppUtils.toDoubleOrZero(longitude)!=0D)
		{
			params.put("latitude", latitude);
			params.put("longitude", longitude);
		}
		
		// The listener is given the phone value chosen above, so on login type "0" it receives the
		// intent's number.
		OpenidRegisterRequestListener listener = new OpenidRegisterRequestListener(this, phone);
		this.httpRequest.postForm(listener, "visitor/member/register.htm", params, "visitor/member/register.htm");
	}

	/**
	 * Request codes for the three image sources; onActivityResult uses them to pick how the
	 * returned image is loaded.
	 */
	private static final int TAKE_PHOTO_ACTIVITY_REQUEST_CODE = 11111;
	private static final int SELECT_PHOTO_ACTIVITY_REQUEST_CODE = 22222;
	private static final int SELECT_PHOTO_CHOOSE_ACTIVITY_REQUEST_CODE = 44444;
	
	/**
	 * 1 means the avatar and 0 the business card; set in onClick before the chooser opens and read
	 * when the chooser returns and when the upload finishes, so it must not change between those
	 * steps.
	 */
	private int photoTarget = 0;
	
	/**
	 * Saves the camera output under a cache file named from the current time, and records that
	 * path before launching so the result step knows where the picture was written.
	 */
	@Override
	public void doTakePhoto(int targetWidth, int targetHeight) {
		try {
			ImageCache imageCache = ImageCache.getInstance();
			
			String fileName = TimeUtils.getCurrentTimeString() + ".jpg";
			String path = imageCache.getCachedImagesDir(this, fileName);
			this.photoPath = path;
			
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 指定照片保存路径
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
			// 限制相机图片的大小
			intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 512);
			// 拍摄质量
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			
			this.startActivityForResult(intent, TAKE_PHOTO_ACTIVITY_REQUEST_CODE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the system content picker for any image type; the chosen image comes back in the
	 * result intent rather than through photoPath.
	 */
	@Override
	public void doSelectPhoto(int targetWidth, int targetHeight) {
		try {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			this.startActivityForResult(intent, SELECT_PHOTO_ACTIVITY_REQUEST_CODE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the in-app album instead of the system picker; its result is loaded from a file by
	 * FileImageLoadThread.
	 */
	@Override
	public void doSelectPhoto2(int targetWidth, int targetHeight) {
		try {
			Intent intent = new Intent(this, PhotoAlbumActivity.class);
			this.startActivityForResult(intent, SELECT_PHOTO_CHOOSE_ACTIVITY_REQUEST_CODE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Path of the most recent image; the camera sets it before capture and each save helper below
	 * replaces it with the saved file's path.
	 */
	protected String photoPath = "";
	
	/**
	 * Saves a non-null bitmap and points photoPath at the new file, returning the same bitmap;
	 * null leaves photoPath unchanged.
	 */
	public final Bitmap cacheBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			this.photoPath = AppUtils.saveBitmap(this, bitmap);
		}
		
		return bitmap;
	}
	
	/**
	 * Decodes photoPath sampled for 320 by 480, re-saves the result and moves photoPath to the new
	 * file; if decoding returns null the old path stays.
	 */
	public final Bitmap scaleBitmap() {
		Bitmap bitmap = AppUtils.decodeSampledBitmap(this.photoPath, 320, 480);
		
		if (bitmap != null) {
			this.photoPath = AppUtils.saveBitmap(this, bitmap);
		}
		
		return bitmap;
	}
	
	public final void storeBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			this.photoPath = AppUtils.saveBitmap(this, bitmap);
		}
	}
	
	/**
	 * Routes each picker result by request code into the matching view or field, and continues the
	 * photo flow from the chooser to image loading.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 所有需要返回值得成功标识
		if (resultCode != Activity.RESULT_OK) {
			// Any cancelled or failed result is ignored, so backing out of a picker leaves that
			// row's previous value untouched.
			return;
		}
		
		// 333 is the success screen started by onRegisterSuccess; an OK result there closes this
		// form with OK and its original intent.
		if (requestCode == 333) {
			this.setResult(Activity.RESULT_OK, this.getIntent());
			this.finish();
		}
		else if (requestCode == 1) {
			Bundle bundle = data.getExtras();
			String area = bundle.getString("valueStr");
			cityTextView.setText(area);
		}
		else if (requestCode == 7) {
			// The sex picker returns its label under "key", which is both shown and mapped to
			// genderCode.
			Bundle bundle = data.getExtras();
			String sex = bundle.getString("key");
			if (sex.equals("女")) {
				this.genderCode = 2;
			}
			else {
				this.genderCode = 1;
			}
			this.sexTextView.setText(sex);
		}
		else if (requestCode == 8) {
			// Label and id are read from keys built from the "from" string sent in onClick, so the
			// two must match.
			Bundle bundle = data.getExtras();
			String skillName = bundle.getString("CMSessionRegisterActivity_SkillLayout");
			String skillId = bundle.getString("CMSessionRegisterActivity_SkillLayout:id");
			this.creatorSkillTextView.setText(skillName);
			this.skillId = skillId;
		}
		else if (requestCode == 10) {
			Bundle bundle = data.getExtras();
			String areaName = bundle.getString("CMSessionRegisterActivity_LinYu");
			String areaId = bundle.getString("CMSessionRegisterActivity_LinYu:id");
			this.investorLingyuTextView.setText(areaName);
			this.investmentAreaId = areaId;
		}
		else if (requestCode == 27) {
			Bundle bundle = data.getExtras();
			String ptype = bundle.getString("key");
			this.creatorStateTextView.setText(ptype);
		}
		else if (requestCode == 28) {
			Bundle bundle = data.getExtras();
			String isPending = bundle.getString("key");
			this.investorWhoTextView.setText(isPending);
		}
		else if (requestCode == 9) {
			Bundle bundle = data.getExtras();
			String experience = bundle.getString("key");
			this.creatorExpTextView.setText(experience);
		}
		else if (requestCode == 4) {
			Bundle bundle = data.getExtras();
			String progress = bundle.getString("key");
			this.investorProgressTextView.setText(progress);
		}
		else if (requestCode == 5) {
			Bundle bundle = data.getExtras();
			String fundAmount = bundle.getString("key");
			this.investorFundTextView.setText(fundAmount);
		}
		else if(requestCode == 111)
		{
			this.setResult(Activity.RESULT_OK, this.getIntent());
			this.finish();
		}
		else if(requestCode == 29)
		{
			Bundle bundle = data.getExtras();
			// "index" is the chooser row: 0 takes a photo, 1 opens the album, and any other index
			// starts nothing.
			int index = (Integer)bundle.get("index");
			// The avatar uses the base class's take and album actions, while the business card
			// uses this class's overrides.
			if(photoTarget==1)
			{
				if(index==0)
				{
					super.doTakePhoto(160, 160);
				}else if(index==1)
				{
					super.doSelectPhoto2(160, 160);
				}
			}
			else
			{
				if(index==0){
					this.doTakePhoto(160, 160);
				}
				else if(index==1){
					this.doSelectPhoto2(160, 160);
				}
			}
		}
		else if(requestCode == 2222)
		{
			// The picker returns the school name under "valueStr" and its id under "value"; only
			// these two are kept.
			Bundle bundle = data.getExtras();
			String city = bundle.getString("valueStr");
			String cityId = bundle.getString("value");
			String key = city+" | "+cityId;
			this.schoolTextView.setText(city);
			this.schoolId = cityId;
		}
		else if (requestCode == TAKE_PHOTO_ACTIVITY_REQUEST_CODE || requestCode == SELECT_PHOTO_ACTIVITY_REQUEST_CODE || requestCode == SELECT_PHOTO_CHOOSE_ACTIVITY_REQUEST_CODE) {
			this.showLoading2(this, "图片处理中...");
			
			ImageResultHandler handler = new ImageResultHandler(this);
			
			// Each source loads its image differently, but every loader is started with start()
			// and shares one ImageResultHandler, after the processing dialog is shown.
			if (requestCode == TAKE_PHOTO_ACTIVITY_REQUEST_CODE) {
				RecycleBitmapThread thread = new RecycleBitmapThread(this, handler);
				thread.start();
			}
			else if (requestCode == SELECT_PHOTO_ACTIVITY_REQUEST_CODE) {
				IntentImageLoadThread thread = new IntentImageLoadThread(this, data, handler);
				thread.start();
			}
			else if (requestCode == SELECT_PHOTO_CHOOSE_ACTIVITY_REQUEST_CODE) {
				FileImageLoadThread thread = new FileImageLoadThread(this, data, handler);
				thread.start();
			}
		}
	}
	
	/**
	 * The loaded image's file path is uploaded with the "0" argument; the bitmap itself is not
	 * used here.
	 */
	@Override
	public void didSelectImage(Bitmap image, String path) {
		this.uploadFile(path, "0");
	}

	@Override
	public void uploadDidSuccess(String url, String md5) {
		// photoTarget, set back in onClick, decides whether the uploaded URL becomes the avatar or
		// the business card.
		if(photoTarget==1)
		{
			this.memberImage = url;
			this.photoImageView.loadImageWithKey(this.memberImage, 0, 0.05f, LoginSession.getCurrentMemberId(this));
		}
		else
		{
			this.identityCardImage = url;
			this.investorPicImageView.loadImage(identityCardImage, 0);
			// Once a card image is shown, its placeholder text is hidden so the image takes the
			// row.
			this.investorIDCardTextView.setVisibility(View.GONE);
		}
	}
	
	// 注册成功后的处理
	public final void onRegisterSuccess() {
		// Clears the cached photo URL preference stored under "PhotoUrl" plus the current member
		// id.
		String PreferencePhotoUrl = "PhotoUrl";
		PrefsUtil.putPref(getApplicationContext(), PreferencePhotoUrl + LoginSession.getCurrentMemberId(this.getApplicationContext()) , "", 5);
		
		// Reloads message counts for the new member, then broadcasts badge, interaction, login and
		// tab-selection updates in sequence.
		ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
		
		Intent intent = new Intent();
		intent.setAction("RECEIVE_UPDATE_MENU_BADGE");
		this.sendBroadcast(intent);
		
		Intent intentReloadInteract = new Intent();
		intentReloadInteract.setAction("RECEIVE_RELOAD_INTERACT");
		this.sendBroadcast(intentReloadInteract);
		
		Intent refreshAuth = new Intent();
		refreshAuth.setAction("RECEIVE_REFRESH_INTERACT");
		this.sendBroadcast(refreshAuth);
		
		// 登录通知
		Intent loginIntent = new Intent();
		loginIntent.setAction("RECEIVE_LOGIN_NOTIFICATION");
		this.sendBroadcast(loginIntent);
		
		//选择标签页
		Intent appIntent = new Intent();
		// Asks the receiver of this broadcast to switch to tab index 1.
		appIntent.putExtra("tabIndex", 1);
		appIntent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
		this.sendBroadcast(appIntent);
		
		// Request 333 lets onActivityResult finish this form once the success screen returns OK.
		Intent intentRegisterSuccess = new Intent(this, CMSessionRegisterSuccessActivity.class);
   	    this.startActivityForResult(intentRegisterSuccess, 333);
	}

	/**
	 * Cancelling the loading dialog marks the pending HTTP request as finished.
	 */
	@Override
	public void onCancelLoadingDialog2() {
		this.httpRequest.markFinished();
	}
	
}
