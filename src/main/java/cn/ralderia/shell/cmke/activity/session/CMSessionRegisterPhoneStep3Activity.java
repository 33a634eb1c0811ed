/*
 * Collects the profile a new member must supply, validates it and posts it as a form to the
 * register endpoint, then sends refresh broadcasts and opens a success screen. onCreate reads the
 * launch extras and picks a section: the creator section for userType "2", the investor section
 * for any other userType. It also pre-fills name, sex and avatar from an optional article. Each
 * tappable row starts a picker activity for a result, and onActivityResult routes the returned
 * value by request code into a label or an id field that submitRegister later sends. Avatar and
 * business-card photos share one pick-and-upload flow, and the shared photoMode field decides
 * which of the two an upload result is written to.
 */
package cn.ralderia.shell.cmke.activity.session;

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

public class CMSessionRegisterPhoneStep3Activity extends CMRootActivity implements
		View.OnClickListener {

	private AppsCacheImageView photoImageView;

	private TextView sexTextView;
	private TextView cityTextView;
	private EditText nameEditText;
	private EditText phoneEditText;

	private Button registerButton;
	private Button statementButton;

	private View nextButton;

	private RelativeLayout sexLayout;
	private RelativeLayout cityLayout;

	private RelativeLayout skillLayout;
	private RelativeLayout expLayout;
	private RelativeLayout stateLayout;
	private RelativeLayout lingyuLayout;
	private RelativeLayout fundLayout;
	private RelativeLayout stageLayout;
	private RelativeLayout identityLayout;
	private RelativeLayout schoolLayout;
	private RelativeLayout phoneLayout;

	private TextView skillTextView;
	private TextView expTextView;
	private TextView stateTextView;
	private TextView lingyuTextView;
	private TextView fundTextView;
	private TextView progressTextView;
	private TextView whoTextView;
	private TextView schoolTextView;
	
	// 投资人身份证
	private RelativeLayout idCardLayout;
	/**
	 * Shows the uploaded business card image for investors; it is filled only in uploadDidSuccess
	 * when photoMode is 0.
	 */
	private AppsCacheImageView picImageView;
	private TextView idCardTextView;

	private LinearLayout photoLayout;

	/**
	 * Optional record passed as the "detail" extra; when present it supplies the initial name, sex
	 * and avatar, and the openid sent as accreditId.
	 */
	private AppsArticle article = null;
	/**
	 * "2" selects the creator form and is kept when the extra is absent; any other value shows the
	 * investor form.
	 */
	private String userType = "2";
	/**
	 * Server path of the avatar; registration is blocked while it is null or empty. It is set from
	 * the article in onCreate or from uploadDidSuccess in avatar mode.
	 */
	private String avatarUrl = "";
	/**
	 * Server path of the uploaded card, required only on the investor branch and sent as
	 * identityCard.
	 */
	private String cardUrl = "";
	String openid = "";

	/**
	 * Id returned by the skill picker (request 8), sent as category for creators.
	 */
	private String skillId = "";

	private String unusedText = "";

	/**
	 * Id returned by the investment-area picker (request 10); for any userType other than "2" it
	 * replaces skillId as category.
	 */
	private String lingyuId = "";

	/**
	 * Set by the school picker (request 2222); while empty, neither schoolId nor schoolName is
	 * sent.
	 */
	private String schoolId = "";

	boolean fromLogin = false;

	private LinearLayout investorLayout;
	private LinearLayout creatorLayout;

	/**
	 * "0" means the phone number came with the launch extras. In that case the phone row is
	 * hidden, the field is not validated, and the phone, password and captcha from the extras are
	 * sent instead of third-party account data. It stays null when no extra is given, which takes
	 * the other path.
	 */
	String loginType;
	private String phone = "";
	String password = "";

	private String captcha= "";

	/**
	 * The extras must be read before the views are set up, because loginType, userType and article
	 * decide which rows are shown and what is pre-filled. Each extra is cast only when non-null,
	 * so a missing key keeps the field default; a value of another type would throw
	 * ClassCastException.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_session_register3);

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

		super.initBackListener(false);
		super.setNavigationBarTitle("完善信息");
		// The right-hand "next" button is routed to onClick and handled exactly like
		// registerButton.
		nextButton = super
				.initRightListener(false, "下一步", this);

		sexTextView = ViewUtils.getInstance().findTextView(this,
				R.id.sexTextView);
		cityTextView = ViewUtils.getInstance().findTextView(this,
				R.id.cityTextView);
		nameEditText = ViewUtils.getInstance().findEditText(this,
				R.id.memberNameEditText);
		phoneEditText = ViewUtils.getInstance().findEditText(this,
				R.id.phoneEditText);
		registerButton = ViewUtils.getInstance().findButtonAndBindClick(this,
				R.id.registerButton, this);
		statementButton = ViewUtils.getInstance().findButtonAndBindClick(this,
				R.id.statementButton, this);
		sexLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.sexLayout, this);
		cityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.cityLayout, this);
		idCardLayout = ViewUtils.getInstance()
				.findRelativeLayoutAndBindClick(this,
						R.id.investorIDCardLayout, this);
		creatorLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.creatorLayout);
		investorLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.investorLayout);
		// Hidden here first; the userType check below sets the final visibility of both sections.
		investorLayout.setVisibility(View.GONE);

		skillLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.creatorSkillLayout, this);
		expLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.creatorExpLayout, this);
		stateLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.creatorStateLayout, this);
		lingyuLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.investorLingyuLayout, this);
		fundLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.investorFundLayout, this);
		stageLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.investorProgressLayout, this);
		identityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.investorWhoLayout, this);
		schoolLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(
				this, R.id.schoolLayout, this);
		phoneLayout = ViewUtils.getInstance().findRelativeLayout(
				this, R.id.phoneLayout);

		skillTextView = ViewUtils.getInstance().findTextView(this,
				R.id.creatorSkillTextView);
		expTextView = ViewUtils.getInstance().findTextView(this,
				R.id.creatorExpTextView);
		stateTextView = ViewUtils.getInstance().findTextView(this,
				R.id.creatorStateTextView);
		lingyuTextView = ViewUtils.getInstance().findTextView(this,
				R.id.investorLingyuTextView);
		fundTextView = ViewUtils.getInstance().findTextView(this,
				R.id.investorFundTextView);
		progressTextView = ViewUtils.getInstance().findTextView(this,
				R.id.investorProgressTextView);
		whoTextView = ViewUtils.getInstance().findTextView(this,
				R.id.investorWhoTextView);
		schoolTextView = ViewUtils.getInstance().findTextView(this,
				R.id.schoolTextView);

		idCardTextView = ViewUtils.getInstance().findTextView(this,
				R.id.investorIDCardTextView);

		photoLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(
				this, R.id.photoLayout, this);
		photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this,
				R.id.photoImageView);
		
		picImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.investorPicImageView);
		
		if(AppUtils.isEqualTrimmed(loginType, "0")){
			phoneLayout.setVisibility(View.GONE);
		}else{
			phoneLayout.setVisibility(View.VISIBLE);
		}
		
		if (AppUtils.isEqualTrimmed(userType, "2")) {
			investorLayout.setVisibility(View.GONE);
			creatorLayout.setVisibility(View.VISIBLE);
		} else {
			investorLayout.setVisibility(View.VISIBLE);
			creatorLayout.setVisibility(View.GONE);

		}

		// avatarUrl is taken straight from the article image, so a pre-filled member can pass the
		// avatar check without uploading a new photo.
		if (article != null) {
			// 填写数据
			String memberName = article.getMemberName();
			String memberImg = article.getMemberImg();
			String sex = article.getSex();

			nameEditText.setText(memberName);
			sexTextView.setText(sex);

			avatarUrl = memberImg;
			openid = article.getOpenid();
			photoImageView.loadImageWithDefault(memberImg, R.drawable.photo_default,
					0, 0.08f, openid);
		}
	}

	/**
	 * Saves a non-null bitmap through AppUtils.saveBitmap and keeps the returned path in
	 * photoPath; a null bitmap leaves photoPath unchanged and is returned as is.
	 */
	public final Bitmap updatePhoto(Bitmap bitmap) {
		if (bitmap != null) {
			photoPath = AppUtils.saveBitmap(this, bitmap);
		}
		return bitmap;
	}

	/**
	 * Local file path of the current photo; doTakePhoto sets it to the capture target before the
	 * camera runs.
	 */
	protected String photoPath = "";

	/**
	 * Decodes photoPath sampled towards 320 by 480, then saves the smaller copy so photoPath
	 * points at it; if decoding yields null, the old path stays.
	 */
	public final Bitmap rescalePhoto() {
		Bitmap bitmap = AppUtils.decodeSampledBitmap(photoPath,
				320,
				480);
		if (bitmap != null) {
			photoPath = AppUtils.saveBitmap(this, bitmap);
		}
		return bitmap;
	}

	public final void savePhoto(Bitmap bitmap) {
		if (bitmap != null) {
			photoPath = AppUtils.saveBitmap(this, bitmap);
		}
	}

	/**
	 * Every picked image is uploaded with tag "0", and uploadDidSuccess later uses photoMode to
	 * decide whether it becomes the avatar or the card. photoMode must therefore not change while
	 * an upload is running.
	 */
	@Override
	public void didSelectImage(Bitmap bitmap, String filePath) {
		uploadFile(filePath, "0");
	}

	/**
	 * Opens any app that returns an image; the result comes back to onActivityResult as request
	 * 22222 and is processed on PickedIntentImageThread.
	 */
	@Override
	public void doSelectPhoto(int width, int height) {
		try {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(
					intent,
					22222);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the in-app album; its result arrives as request 44444 and is read by
	 * PickedUrlImageThread.
	 */
	@Override
	public void doSelectPhoto2(int width, int height) {
		try {
			Intent intent = new Intent(this, PhotoAlbumActivity.class);
			startActivityForResult(
					intent,
					44444);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The output file is the current time string plus ".jpg" inside the image cache directory.
	 * photoPath is set before launch so that the capture thread for request 11111 knows where the
	 * camera wrote the file.
	 */
	@Override
	public void doTakePhoto(int width, int height) {
		try {
			photoPath = ImageCache.getInstance().getCachedImagesDir(this,
					new StringBuilder().append(TimeUtils.getCurrentTimeString())
							.append(".jpg").toString());
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 512);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 11111);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request codes match those passed to startActivityForResult in onClick, doSelectPhoto,
	 * doSelectPhoto2, doTakePhoto and finishRegistration; the filter pickers return their choice
	 * under "key".
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so the labels keep their previous text and data
		// is never read when it may be null.
		if (resultCode != RESULT_OK) {
			return;
		}
		// 333 is the success screen started by finishRegistration; passing the launch intent back
		// with RESULT_OK lets the caller close too.
		if (requestCode == 333) {
			setResult(RESULT_OK, getIntent());
			finish();
		} else if (requestCode == 1) {
			String newCity = data.getExtras().getString("valueStr");
			cityTextView.setText(newCity);
		} else if (requestCode == 7) {
			String sex = data.getExtras().getString("key");
			sexTextView.setText(sex);
		} else if (requestCode == 8) {
			// CMSessionRegisterActivity_SkillLayout
			String text = data.getExtras().getString(
					"CMSessionRegisterActivity_SkillLayout");
			// Both the label text and the id come back under keys built from the "from" extra sent
			// to the skill picker.
			String id = data.getExtras().getString(
					"CMSessionRegisterActivity_SkillLayout:id");
			skillTextView.setText(text);
			skillId = id;
		} else if (requestCode == 10) {
			// CMSessionRegisterActivity_LinYu
			String text = data.getExtras().getString(
					"CMSessionRegisterActivity_LinYu");
			String id = data.getExtras().getString(
					"CMSessionRegisterActivity_LinYu:id");
			lingyuTextView.setText(text);
			lingyuId = id;
		} else if (requestCode == 27) {
			String state = data.getExtras().getString("key");
			stateTextView.setText(state);
		} else if (requestCode == 28) {
			String progress = data.getExtras().getString("key");
			whoTextView.setText(progress);
		} else if (requestCode == 9) {
			String exp = data.getExtras().getString("key");
			expTextView.setText(exp);
		} else if (requestCode == 4) {
			String progress = data.getExtras().getString("key");
			progressTextView.setText(progress);
		} else if (requestCode == 5) {
			String fund = data.getExtras().getString("key");
			fundTextView.setText(fund);
		} else if (requestCode == 111) {
			// Request 111 closes this screen the same way as 333.
			setResult(RESULT_OK, getIntent());
			finish();
		} else if (requestCode == 29) {
			// Index from the action picker (filter 29): 0 takes a photo, 1 opens the album, and
			// any other value does nothing.
			int index = (Integer) data.getExtras().get("index");
			/**
			 * 0 拍照
			 */
			/**
			 * 1 调用相册
			 */
			if (photoMode == 1) {
				// In avatar mode the parent class's photo handlers run instead of the overrides in
				// this class, so the two modes can follow different capture paths.
				if (index == 0) {
					super.doTakePhoto(160, 160);
				} else if (index == 1) {
					super.doSelectPhoto2(160, 160);
				}
			} else {

				if (index == 0) {
					doTakePhoto(160, 160);
				} else if (index == 1) {
					doSelectPhoto2(160, 160);
				}
			}
		} else if (requestCode == 2222) {
			// Only the name is shown; the id is kept in schoolId for submitRegister, and the
			// combined detail string is not used afterwards.
			String schoolName = data.getExtras().getString(
					"valueStr");
			String valueId = data.getExtras().getString("value");
			String detail = new StringBuilder().append(schoolName)
					.append(" | ")
					.append(valueId).toString();
			schoolTextView.setText(schoolName);
			schoolId = valueId;
		} else if (requestCode == 11111
				|| requestCode == 22222
				|| requestCode == 44444) {
			// Image decoding runs on a worker thread, and the handler receives its result back on
			// the UI side; the loading dialog stays up until then.
			super.showLoading2(this, "图片处理中...");
			ImageLoadHandler handler = new ImageLoadHandler(this);
			if (requestCode == 11111) {
				new CaptureBitmapThread(this, handler).start();
			} else if (requestCode == 22222) {
				new PickedIntentImageThread(this, data, handler).start();
			} else if (requestCode == 44444) {
				new PickedUrlImageThread(this, data, handler).start();
			}
		}
	}

	/**
	 * Closing the loading dialog marks the shared request as finished.
	 */
	@Override
	public void onCancelLoadingDialog2() {
		httpRequest.markFinished();
	}

	/**
	 * 1 when the avatar row started the photo flow and 0 for the business card (also the default);
	 * onClick sets it before the action picker opens.
	 */
	private int photoMode = 0;

	@Override
	public void uploadDidSuccess(String serverPath, String tag) {
		// An avatar upload loads the new path as a rounded image keyed by the current member id,
		// while a card upload hides the placeholder text once the card image is loaded.
		if(photoMode==1){
			this.avatarUrl = serverPath;
			photoImageView.loadRoundedImage(this.avatarUrl, 0, 0.05f, LoginSession.getCurrentMemberId(this));
		}else{
			this.cardUrl = serverPath;
			picImageView.loadImage(this.cardUrl, 0);
			idCardTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Each branch maps one view to a picker. For CMFilterActivity the filter number and the
	 * request code are the same value: experience, for example, uses filter 9 and request 9, which
	 * onActivityResult writes to expTextView.
	 */
	@Override
	public void onClick(View v) {
		// Keeps a double tap from starting the same picker or submission twice.
		AppUtils.disableViewTemporarily(v);
		if (v == schoolLayout) {

			Intent intent = new Intent(this,
					AppsProvince4SchoolListActivity.class);
			intent.putExtra("willShowAll", false);
			intent.putExtra("willShowInput", true);
			intent.putExtra("title", "选择地区");

			startActivityForResult(intent, 2222);

		} else if (v == skillLayout) {

			Intent intent = new Intent(this,
					CMFilterMemberSkillActivity.class);
			intent.putExtra("from",
					"CMSessionRegisterActivity_SkillLayout");
			// Up to two skills may be chosen; this list is loaded with type "62", while the
			// investment-area picker below uses "1".
			intent.putExtra("limit", 2);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType",
					"62");
			intent.putExtra("title", "选择职业特长");

			startActivityForResult(intent, 8);

		} else if (v == expLayout) {

			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 9);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择工作经验");
			startActivityForResult(intent, 9);

		} else if (v == stateLayout) {

			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 27);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择目前状态");
			startActivityForResult(intent, 27);

		} else if (v == lingyuLayout) {

			Intent intent = new Intent(this,
					CMFilterMemberSkillActivity.class);
			intent.putExtra("from",
					"CMSessionRegisterActivity_LinYu");
			intent.putExtra("limit", 2);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType",
					"1");
			intent.putExtra("title", "选择投资领域");

			startActivityForResult(intent, 10);

		} else if (v == fundLayout) {

			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 5);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择投资额度");
			startActivityForResult(intent, 5);

		} else if (v == stageLayout) {

			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 4);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择投资阶段");
			startActivityForResult(intent, 4);

		} else if (v == identityLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 28);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择投资身份");
			startActivityForResult(intent, 28);

		} else if (v == registerButton || v == nextButton) {

			// Only userType "1" runs the investor checks; a null userType becomes "null" through
			// the StringBuilder and so takes the creator checks.
			boolean willInvestor = AppUtils.isEqualTrimmed(new StringBuilder().append(
					userType).toString(), "1");

			String name = nameEditText.getText().toString();
			String sex = sexTextView.getText().toString();
			String city = cityTextView.getText().toString();

			// Checks run in a fixed order and only the first failing one shows a toast: with both
			// avatar and name empty, only the avatar message appears.
			if (AppUtils.isNullOrEmpty(avatarUrl)) {
				ToastHelper.showCenteredMessage(this, "请上传您的头像");
			} else if (AppUtils.isNullOrEmpty(name)) {
				ToastHelper.showCenteredMessage(this, "请填写您的名字");
			} else if (AppUtils.getCharCount(name) > 6) {
				ToastHelper.showCenteredMessage(this, "名字不能超过6个字");
			} else if (name.contains("示例平台")) {
				ToastHelper.showMessage(this, "亲你就不能换一个名字吗？");
			} else if (AppUtils.isNullOrEmpty(sex)) {
				ToastHelper.showCenteredMessage(this, "请选择性别");
			} else if (AppUtils.isNullOrEmpty(city)) {
				ToastHelper.showCenteredMessage(this, "请选择您所在城市");
			} else {

				if (willInvestor) {
					String lingyu = lingyuTextView.getText().toString();
					String phone = phoneEditText.getText().toString();
					String fund = fundTextView.getText().toString();

					if (AppUtils.isNullOrEmpty(lingyu)) {
						ToastHelper.showCenteredMessage(this, "请选择投资领域");
					} else if (AppUtils.isNullOrEmpty(fund)) {
						ToastHelper.showCenteredMessage(this, "请选择投资额度");
					} else if (AppUtils.isNullOrEmpty(cardUrl)) {
						ToastHelper.showCenteredMessage(this, "请上传您的名片");
					} else {
						// With loginType "0" the phone came with the extras, so the visible field
						// is not checked; any other loginType needs a non-empty, valid number.
						if(AppUtils.isEqualTrimmed(loginType, "0")){
						}else{
							if (AppUtils.isNullOrEmpty(phone)) {
								ToastHelper.showCenteredMessage(this, "请填写手机号码");
								return;
							} else if (!AppUtils.isValidPhone(phone)) {
								ToastHelper.showCenteredMessage(this, "手机号码格式不正确");
								return;
							}
						}
						// Reached only after every check on this branch has passed.
						submitRegister();
					}
				} else {
					String skill = skillTextView.getText().toString();
					String exp = expTextView.getText().toString();
					String phone = phoneEditText.getText().toString();

					if (AppUtils.isNullOrEmpty(skill)) {
						ToastHelper.showCenteredMessage(this, "请选择职业特长");
					} else if (AppUtils.isNullOrEmpty(exp)) {
						ToastHelper.showCenteredMessage(this, "请选择工作经验");
					} else {
						// Creators must pick a skill and an experience level; the state and school
						// rows are optional.
						if(AppUtils.isEqualTrimmed(loginType, "0")){
						}else{
							if (AppUtils.isNullOrEmpty(phone)) {
								ToastHelper.showCenteredMessage(this, "请填写手机号码");
								return;
							} else if (!AppUtils.isValidPhone(phone)) {
								ToastHelper.showCenteredMessage(this, "手机号码格式不正确");
								return;
							}
						}
						submitRegister();
					}
				}

			}

		} else if (v == statementButton) {
			startActivity(new Intent(this, CMSessionRegisterStatementActivity.class));
		} else if (v == sexLayout) {
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 7);
			intent.putExtra("radio", false);
			intent.putExtra("color", 22);
			intent.putExtra("title", "选择性别");

			startActivityForResult(intent, 7);
		} else if (v == cityLayout) {
			startActivityForResult(new Intent(this, AppsCityListActivity.class), 1);
		} else if (v == photoLayout) {
			photoMode = 1;
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 29);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择操作");
			startActivityForResult(intent, 29);
		} else if (v == idCardLayout) {
			photoMode = 0;
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 29);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择操作");
			startActivityForResult(intent, 29);
		}
	}

	/**
	 * Reads the current labels again rather than reusing the values validated in onClick, and
	 * converts the text labels to server codes through CodeConverter.
	 */
	private void submitRegister() {
		super.showLoading2(this, "注册中...", false);

		String name = nameEditText.getText().toString();
		String city = cityTextView.getText().toString();
		String sex = sexTextView.getText().toString();

		String exp = expTextView.getText().toString();
		String state = stateTextView.getText().toString();

		String progress = fundTextView.getText().toString();

		// With loginType "0" the phone comes from the extras; otherwise it comes from the field
		// checked in onClick.
		String phone = null;
		if(AppUtils.isEqualTrimmed(loginType, "0")){
			phone=this.phone;
		}else{
			phone=phoneEditText.getText().toString();
		}

		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("memberType", userType);
		requestParams.put("memberName", name);
		requestParams.put("memberArea", city);
		requestParams.put("sex", CodeConverter.genderToCode(sex));
		requestParams.put("memberImg", avatarUrl);

		// Set here for every type and overwritten below with lingyuId when userType is not "2",
		// since HashMap.put replaces the earlier value.
		requestParams.put("category", skillId);
		requestParams.put("experience", CodeConverter.experienceToCode(exp));
		requestParams.put("ptype", CodeConverter.businessStatusToCode(state));
		// Account login ("0") sends the phone, password and captcha from the extras. Every other
		// loginType sends openid as accreditId and loginType as accreditType, each turned into
		// text so that null becomes "null".
		if(AppUtils.isEqualTrimmed(loginType, "0")){
			requestParams.put("accreditType", "0");
			requestParams.put("phone", this.phone);
			requestParams.put("password", password);
			requestParams.put("captcha", captcha);
		}else{
			requestParams.put("accreditId", new StringBuilder().append(openid)
					.toString());
			requestParams.put("accreditType", new StringBuilder().append(
					loginType).toString());
			requestParams.put("phone", phone);
		}

		// School fields are optional and sent only once the school picker has returned an id.
		if(!AppUtils.isNullOrEmpty(schoolId)){
			requestParams.put("schoolId", schoolId);
			String schoolName = schoolTextView.getText().toString();
			requestParams.put("schoolName", schoolName);
		}
		
		// Investor fields are sent for every userType other than "2", category carrying the
		// investment area in place of the skill. "progress" is always sent as "-1", and the fund
		// code comes from the fund text read above.
		if (!AppUtils.isEqualTrimmed(userType,
				"2")) {
			requestParams.put("category", lingyuId);
			requestParams.put("fund", CodeConverter.fundAmountToCode(progress));
			requestParams.put("identityCard", cardUrl);
			requestParams.put("progress", "-1");
		}

		// Location is read from preferences with "0.0" as the default, so a member without a
		// stored location sends none.
		String latitude = (String) PrefsUtil.getPref(getApplicationContext(),
				"UserLocationLatitude", "0.0", 5);
		String longitude = (String) PrefsUtil.getPref(getApplicationContext(),
				"UserLocationLongitude", "0.0", 5);

		String androidId = "";
		String model = "";
		String release = "";
		String sdk = "";

		// If reading the device id or a build field throws, the values read so far are kept, the
		// rest stay empty strings, and sending goes on.
		try {
			androidId = Settings.Secure.getString(
					getContentResolver(), Settings.Secure.ANDROID_ID);

			model = Build.MODEL;

			release = Build.VERSION.RELEASE;
			sdk = Build.VERSION.SDK;
		} catch (Exception e) {
			e.printStackTrace();
		}

		requestParams.put("version",
				AppUtils.getString2(this, R.string.app_version));
		// token is the device id from DeviceUtil, separate from serialNumber, which carries
		// ANDROID_ID.
		requestParams.put("token", DeviceUtil.getInstance().getDeviceId(this));
		DeviceUtil.getInstance();
		requestParams.put("platform", "Android");

		requestParams.put("system", sdk);
		requestParams.put("systemName", release);
		requestParams.put("model", model);
		requestParams.put("serialNumber", androidId);

		// Location is added only when both stored values parse to nonzero values. The stored
		// default is "0.0", so a missing location is left out.
		if (AppUtils.toDoubleOrZero(latitude) != 0.0
				&& AppUtils.toDoubleOrZero(longitude) != 0.0) {
			requestParams.put("latitude", latitude);
			requestParams.put("longitude", longitude);
		}

		// The same path is passed as both request path and tag, and the callback receives the
		// phone that was actually sent.
		super.httpRequest.postForm(new RegisterHttpCallback(this, phone),
				"visitor/member/register.htm", requestParams,
				"visitor/member/register.htm");
	}

	// 完成注册流程
	public final void finishRegistration() {

		// 保存中间数据
		PrefsUtil.putPref(getApplicationContext(),
				"PhotoUrl" + LoginSession.getCurrentMemberId(getApplicationContext()), "",
				5);
		
		// Runs after the stored photo URL for the current member id has been reset to empty; it
		// asks the article manager to reload that member's message count.
		ArticleManager.getInstance(this).loadMessageCount(
				LoginSession.getCurrentMemberId(this), true, null);

		// Five broadcasts notify other screens in turn: the menu badge, the interaction list
		// reload and refresh, the login notification, and a tab switch to index 1.
		Intent intent = new Intent();
		intent.setAction("RECEIVE_UPDATE_MENU_BADGE");
        sendBroadcast(intent);
        
        Intent intent2 = new Intent();
        intent2.setAction("RECEIVE_RELOAD_INTERACT");
        sendBroadcast(intent2);
        
        Intent intent4 = new Intent();
        intent4.setAction("RECEIVE_REFRESH_INTERACT");
        sendBroadcast(intent4);
        
        Intent intent6 = new Intent();
        intent6.setAction("RECEIVE_LOGIN_NOTIFICATION");
        sendBroadcast(intent6);
		
		Intent intent8 = new Intent();
		intent8.putExtra("tabIndex", 1);
		intent8.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
		sendBroadcast(intent8);
		
		// Started for result 333, so when the success screen returns OK, onActivityResult closes
		// this screen with OK as well.
		startActivityForResult(new Intent(this, CMSessionRegisterSuccessActivity.class), 333);

	}
}
