package cn.ralderia.shell.cmke.activity.session;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsUploadView;
import cn.ralderia.shell.cmke.view.CMTagView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.KeyboardListenRelativeLayout;
import cn.ralderia.shell.cmke.view.TagCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile editor for an incubator account, beside the creator and investor editors. The form
 * stays hidden until the member record arrives; its helpers in this package do the requests.
 */
public class CMSessionUserInfoEditing4FuhuaActivity extends CMRootActivity implements TagCallback {
	Button editButton;
	Button shareButton;
	Button laterButton;
	AppsCacheImageView addPhotoButton;
	AppsUploadView photoUploadView;
	CMTagView tagView;
	LinearLayout touchLayout;
	View rightButtonContainer;
	LinearLayout finishTipLayout1;
	LinearLayout finishTipLayout2;
	LinearLayout finishTipLayout3;
	RelativeLayout nameLayout;
	RelativeLayout sexLayout;
	RelativeLayout cityLayout;
	RelativeLayout schoolLayout;
	EditText contentEditText;
	AppsArticle memberArticle;
	/** Path of the picture being handled; the load threads and the camera write it. */
	String photoPath = "";

	private EditText userNameEditText;
	private EditText phoneEditText;
	private EditText companyEditText;
	private TextView sexTextView;
	private TextView cityTextView;
	private TextView schoolTextView;
	private TextView schoolIdTextView;
	private LinearLayout finishTipLayout;
	private ScrollView scrollContainer;
	private AppsArticle detailArticle;
	private HttpRequester requester;
	private String memberImage = "";

	private static final int PHOTO_ALBUM_REQUEST_CODE = 44444;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_info_editing_fuhua);
		requester = new HttpRequester(this);
		httpRequest = new HttpRequester(this);
		if (getIntent().getExtras() != null) {
			detailArticle = (AppsArticle) getIntent().getExtras().getSerializable("detail");
		}
		initBackListener(false);
		setNavigationBarTitle("我的资料");
		initRightListener(true, "保存");
		rightButtonContainer = ViewUtils.getInstance().findView(this, R.id.nav_rightButton_layout);

		scrollContainer = ViewUtils.getInstance().findScrollView(this, R.id.containerLayout);
		touchLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.touchLayout0);
		nameLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.nameLayout);
		sexLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.sexLayout);
		cityLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.cityLayout);
		schoolLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.schoolLayout);
		sexTextView = ViewUtils.getInstance().findTextView(this, R.id.sexTextView);
		cityTextView = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
		schoolTextView = ViewUtils.getInstance().findTextView(this, R.id.schoolTextView);
		schoolIdTextView = ViewUtils.getInstance().findTextView(this, R.id.schoolIdTextView);
		userNameEditText = ViewUtils.getInstance().findEditText(this, R.id.userNameEditText);
		phoneEditText = ViewUtils.getInstance().findEditText(this, R.id.phoneEditText);
		companyEditText = ViewUtils.getInstance().findEditText(this, R.id.companyEditText);
		contentEditText = ViewUtils.getInstance().findEditText(this, R.id.contentEditText);

		addPhotoButton = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.addPhotoButton);
		shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
		editButton = ViewUtils.getInstance().findButton(this, R.id.editButton);
		tagView = (CMTagView) ViewUtils.getInstance().findView(this, R.id.tagView);
		tagView.setOnTagChangeListener(this);
		tagView.setShowAddTag(true);
		tagView.setAddLabelMode(true);
		photoUploadView = (AppsUploadView) ViewUtils.getInstance().findView(this, R.id.photoUploadView);
		photoUploadView.setPlaceholder(R.drawable.bjmp_01);
		photoUploadView.setOnClickListener(new UploadViewClickListener(this));
		scrollContainer.setVisibility(View.GONE);
		((KeyboardListenRelativeLayout) ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.rootLayout, null))
				.setKeyboardListener(new SessionActivityHolder(this));

		finishTipLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.finishTipLayout);
		finishTipLayout.setVisibility(View.GONE);
		laterButton = ViewUtils.getInstance().findButton(this, R.id.laterButton);
		finishTipLayout1 = ViewUtils.getInstance().findLinearLayout(this, R.id.finishTipLayout1);
		finishTipLayout2 = ViewUtils.getInstance().findLinearLayout(this, R.id.finishTipLayout2);
		finishTipLayout3 = ViewUtils.getInstance().findLinearLayout(this, R.id.finishTipLayout3);
		NavigationClickListener navListener = new NavigationClickListener(this);
		finishTipLayout1.setOnClickListener(navListener);
		finishTipLayout2.setOnClickListener(navListener);
		finishTipLayout3.setOnClickListener(navListener);
		laterButton.setOnClickListener(navListener);
		ActivityViewClickListener listener = new ActivityViewClickListener(this);
		editButton.setOnClickListener(listener);
		shareButton.setOnClickListener(listener);
		addPhotoButton.setOnClickListener(listener);
		touchLayout.setOnClickListener(listener);
		nameLayout.setOnClickListener(listener);
		sexLayout.setOnClickListener(listener);
		cityLayout.setOnClickListener(listener);
		schoolLayout.setOnClickListener(listener);
		rightButtonContainer.setOnClickListener(listener);
	}

	/** Loads only while nothing has been loaded, so a value just picked is not overwritten. */
	@Override
	public void onResume() {
		super.onResume();
		if (memberArticle == null) loadMemberInfo(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			cityTextView.setText(data.getExtras().getString("valueStr"));
		} else if (requestCode == 7) {
			sexTextView.setText(data.getExtras().getString("key"));
		} else if (requestCode == 5555) {
			schoolTextView.setText(data.getExtras().getString("valueStr"));
			schoolIdTextView.setText(data.getExtras().getString("value"));
		} else if (requestCode == 29) {
			// 0 is camera and 1 is album, as listed by filter 29.
			Integer index = (Integer) data.getExtras().get("index");
			if (index == 0) {
				doTakePhoto(160, 160);
			} else if (index == 1) {
				doSelectPhoto2(160, 160);
			}
		} else if (requestCode == 44) {
			// filter 44 lists "查看" and "删除" for the tapped photo slot.
			Integer index = (Integer) data.getExtras().get("index");
			if (index == 0) {
				Intent intent = new Intent(this, CMBrowsePhotoActivity.class);
				intent.putExtra("urls", photoUploadView.getUploadedUrl());
				intent.putExtra("memberId", "");
				intent.putExtra("currentImageUrl", photoUploadView.getUploadedUrl());
				startActivity(intent);
			} else if (index == 1) {
				photoUploadView.reset();
				photoUploadView.setPlaceholder(R.drawable.bjmp_01);
			}
		} else if (requestCode == 111 || requestCode == 222 || requestCode == PHOTO_ALBUM_REQUEST_CODE) {
			showLoading2(this, "图片处理中...");
			FuhuaInfoImageResultHandler handler = new FuhuaInfoImageResultHandler(this);
			if (requestCode == 111) {
				new BitmapRecycleThread(this, handler).start();
			} else if (requestCode == 222) {
				new GalleryImageLoadThread(this, data, handler).start();
			} else {
				new UriImageLoadThread(this, data, handler).start();
			}
		}
	}

	@Override
	public void doSelectPhoto(int reqWidth, int reqHeight) {
		try {
			Intent photoPickIntent = new Intent();
			photoPickIntent.setType("image/*");
			photoPickIntent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(photoPickIntent, 222);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doSelectPhoto2(int reqWidth, int reqHeight) {
		try {
			startActivityForResult(new Intent(this, apps.base.third.photoalbum.PhotoAlbumActivity.class),
					PHOTO_ALBUM_REQUEST_CODE);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doTakePhoto(int reqWidth, int reqHeight) {
		try {
			photoPath = ImageCache.getInstance().getCachedImagesDir(this,
					TimeUtils.getCurrentTimeString() + ".jpg");
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			startActivityForResult(cameraIntent, 111);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/** Decodes photoPath at 320x480 and saves the copy; photoPath then points to the copy. */
	public final Bitmap cropToPhotoSize() {
		Bitmap b = AppUtils.decodeSampledBitmap(photoPath, 320, 480);
		if (b != null) photoPath = AppUtils.saveBitmap(this, b);
		return b;
	}

	public final Bitmap storePhotoBitmap(Bitmap b) {
		if (b != null) photoPath = AppUtils.saveBitmap(this, b);
		return b;
	}

	public final void saveCapturedBitmap(Bitmap b) {
		if (b != null) photoPath = AppUtils.saveBitmap(this, b);
	}

	public final void preparePhotoTypeChooser() {
		AppUtils.hideKeyboard(this, contentEditText.getWindowToken());
	}

	/** Request code 29 matches the filter; the result carries "index". */
	public final void openPhotoTypeChooser() {
		Intent intent = new Intent(this, CMFilterActivity.class);
		intent.putExtra("filter", 29);
		intent.putExtra("radio", false);
		intent.putExtra("title", "选择操作");
		startActivityForResult(intent, 29);
	}

	@Override
	public void didSelectImage(Bitmap bitmap, String path) {
		uploadFile(path, "0");
	}

	@Override
	public void uploadDidSuccess(String url, String type) {
		memberImage = url;
		addPhotoButton.loadImage(memberImage, 0, 0.05F, LoginSession.getCurrentMemberId(this));
	}

	@Override
	public void onCancelLoadingDialog2() {
		httpRequest.markFinished();
	}

	/** Dropped while a profile request is in flight. clean=true hides the form while loading. */
	public final void loadMemberInfo(boolean clean) {
		if (detailArticle == null || httpRequest.isBusy()) {
			return;
		}
		if (clean) {
			scrollContainer.setVisibility(View.GONE);
			showLoading2(this);
		}
		Map map = new HashMap();
		map.put("id", LoginSession.getCurrentMemberId(this));
		httpRequest.postForm(new FollowRequestListener(this, clean),
				"v32/visitor/member/get.htm", map, "v32/visitor/member/get.htm");
	}

	/** Parses the member record off the main thread; ArticleLoadCallback shows it. */
	public final void checkPhotoPermission(boolean refresh, String url, String json) {
		AsyncTaskRunner.runAsync(new FuhuaInfoPageListParseTask(this, json),
				new ArticleLoadCallback(this, refresh, url, json));
	}

	public final void showMemberInfo(AppsArticle article, Map<String, Object> map) {
		if (article == null) {
			return;
		}
		memberArticle = article;
		scrollContainer.setVisibility(View.VISIBLE);
		initRightListener(false);
		memberImage = AppUtils.nullToEmpty(article.getMemberImg());
		addPhotoButton.loadImage(memberImage, 0, 0.05F, LoginSession.getCurrentMemberId(this));
		userNameEditText.setText(article.getMemberName());
		sexTextView.setText(CodeConverter.genderToText(article.getSex()));
		cityTextView.setText(article.getMemberArea());
		schoolTextView.setText(AppUtils.nullToEmpty(article.getSchoolName()));
		schoolIdTextView.setText(AppUtils.nullToEmpty(article.getSchoolId()));
		phoneEditText.setText(AppUtils.nullToEmpty(article.getPhone()));
		companyEditText.setText(AppUtils.nullToEmpty(article.getCompany()));
		contentEditText.setText(AppUtils.nullToEmpty(article.getContent()));
		if (map.get("tags") != null) {
			tagView.setArticles((List) map.get("tags"));
		}
	}

	public final boolean isProfileComplete() {
		return !(AppUtils.isNullOrEmpty(memberImage)
				|| AppUtils.isNullOrEmpty(userNameEditText.getText().toString())
				|| AppUtils.isNullOrEmpty(sexTextView.getText().toString())
				|| AppUtils.isNullOrEmpty(cityTextView.getText().toString())
				|| AppUtils.isNullOrEmpty(schoolTextView.getText().toString())
				|| AppUtils.isNullOrEmpty(phoneEditText.getText().toString())
				|| AppUtils.isNullOrEmpty(companyEditText.getText().toString())
				|| AppUtils.isNullOrEmpty(contentEditText.getText().toString()));
	}

	/** force is true from the preview path. The first failing check shows a toast and stops. */
	public final void submitProfile(boolean force) {
		String name = userNameEditText.getText().toString().trim();
		String sex = sexTextView.getText().toString().trim();
		String city = cityTextView.getText().toString().trim();
		String company = companyEditText.getText().toString();
		String phone = phoneEditText.getText().toString();
		String content = contentEditText.getText().toString();
		if (AppUtils.isNullOrEmpty(memberImage)) {
			ToastHelper.showMessage(this, "请上传您的头像");
		} else if (AppUtils.isNullOrEmpty(name)) {
			ToastHelper.showMessage(this, "请填写您的真实姓名");
		} else if (AppUtils.getCharCount(name) > 6) {
			ToastHelper.showMessage(this, "最多6字，必须真实姓名");
		} else if (AppUtils.isNullOrEmpty(sex)) {
			ToastHelper.showMessage(this, "请选择性别");
		} else if (AppUtils.isNullOrEmpty(city)) {
			ToastHelper.showMessage(this, "请选择您所在地区");
		} else if (AppUtils.isNullOrEmpty(company)) {
			ToastHelper.showMessage(this, "请填写机构名称");
		} else if (AppUtils.getCharCount(company) > 30) {
			ToastHelper.showMessage(this, "机构名称不能超过30个字");
		} else if (AppUtils.isNullOrEmpty(phone)) {
			ToastHelper.showMessage(this, "请填写联系号码");
		} else if (AppUtils.getCharCount(content) > 200) {
			ToastHelper.showMessage(this, "机构介绍不能超过200字");
		} else if (memberArticle != null) {
			showLoading2(this, "保存中...");
			Map map = new HashMap();
			map.put("id", LoginSession.getCurrentMemberId(this));
			map.put("memberName", name);
			map.put("memberImg", memberImage);
			map.put("sex", CodeConverter.genderToCode(sex));
			map.put("memberArea", city);
			map.put("schoolName", schoolTextView.getText().toString());
			map.put("schoolId", schoolIdTextView.getText().toString());
			map.put("phone", phone);
			map.put("company", company);
			map.put("content", content);
			map.put("perfect", isProfileComplete() ? "1" : "0");
			map.put("dateVersion", AppUtils.getString2(this, R.string.app_version));
			map.put("isInfoFinished", "1");
			boolean finished = ArticleManager.getInstance(this).isInfoFinished();
			httpRequest.postForm(new UserInfoSaveCallback(this, force, finished),
					"v32/visitor/member/update.htm", map, "v32/visitor/member/update.htm");
		}
	}

	public final void onProfileSaved(String memberId, boolean force) {
		loadMemberInfo(false);
		if (force) {
			Intent intent = new Intent(this, CMResourceDetailActivity.class);
			intent.putExtra("detail", memberArticle);
			intent.putExtra("fromMe", true);
			startActivity(intent);
		} else {
			finishTipLayout.setVisibility(View.VISIBLE);
			rightButtonContainer.setAlpha(0.0F);
			rightButtonContainer.setClickable(false);
		}
	}

	/** Prefills the input with text, as when an alert sends the user back to correct it. */
	public final void showAddTagDialog(String text) {
		EditText et = new EditText(this);
		et.setHint("最多5个汉字或10个字符");
		et.setText(text);
		new AlertDialog.Builder(this).setTitle("添加标签").setView(et)
				.setNegativeButton("取消", null)
				.setPositiveButton("添加", new FuhuaTagInputListener(this, et)).create().show();
	}

	/** Dropped while a tag request is in flight. */
	public final void createTag(String content) {
		if (!requester.isBusy()) {
			showLoading2(this, "提交中...");
			Map map = new HashMap();
			map.put("memberId", memberArticle.getMemberId());
			map.put("cMemberId", LoginSession.getCurrentMemberId(this));
			map.put("content", content);
			requester.postForm(new TagAddRequestListener(this, content),
					"v32/member/tags/create.htm", map, "v32/member/tags/create.htm");
		}
	}

	public final void showDuplicateTagDialog(String content) {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage("添加标签失败");
		builder.setConfirmButton("重试", new ConfirmDismissListener(this, content));
		builder.setCancelButton("取消", new DismissOnlyListener(this));
		builder.create().show();
	}

	public final void requestDeleteTag(AppsArticle article, String id) {
		if (!requester.isBusy()) {
			showLoading2(this, "删除中...");
			Map map = new HashMap();
			map.put("id", id);
			requester.postForm(new ArticleDeleteRequestListener(this, article),
					"v32/member/tags/delete.htm", map, "v32/member/tags/delete.htm");
		}
	}

	@Override
	public void onArticleSelected(AppsArticle article) {
		if (!LoginSession.isLoggedIn(this)) {
			return;
		}
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage("是否删除标签：" + article.getContent() + "？");
		builder.setConfirmButton("删除", new ArticleConfirmListener(this, article, article.getId()));
		builder.setCancelButton("取消", new FuhuaInfoTagDeleteDismissListener(this));
		builder.create().show();
	}

	@Override
	public void onMoreSelected() {
		if (!LoginSession.isLoggedIn(this)) {
			return;
		}
		if (tagView.isFull()) {
			showAlert("已经超过10个标签啦，超额罚款哦^_^", "确定");
		} else {
			EditText et = new EditText(this);
			et.setHint("最多5个汉字或10个字符");
			new AlertDialog.Builder(this).setTitle("添加标签").setView(et)
					.setNegativeButton("取消", null)
					.setPositiveButton("添加", new TagInputClickListener(this, et)).create().show();
		}
	}
}
