/*
 * Lets an investor member view and edit their profile: on resume it fetches the member record
 * through the inherited httpRequest, showMemberInfo fills the form, and only then is the scroll
 * container made visible. Picker rows launch filter activities with startActivityForResult, and
 * onActivityResult writes each returned label into a view and each returned code into one of the
 * *Id fields that submitProfile later posts. The avatar and the business card or licence share one
 * operation chooser: uploadTarget says which is meant, and pickingAvatar carries that choice
 * through didSelectImage and uploadDidSuccess. Tags are added and deleted through a separate
 * requester. After a save, onItemUpdateFinished reloads the record and then opens a preview,
 * broadcasts a tab switch, or shows the finish tips.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.annotation.SuppressLint;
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

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterEmailActivity;
import cn.ralderia.shell.cmke.filters.CMFilterInvestorCasesActivity;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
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
 * Acts as View.OnClickListener for the rows bound with findRelativeLayoutAndBindClick, for
 * previewButton and for both upload views, and as TagCallback so tagView reports taps on its add
 * item and on existing tags. Other views get InvestorClickListener or SessionNavClickListener
 * instead.
 */
public class CMSessionUserInfoEditing4InvestorActivity extends CMRootActivity implements View.OnClickListener,
		TagCallback {
	Button editButton;
	Button shareButton;
	AppsCacheImageView addPhotoButton;
	CMTagView tagView;
	private AppsUploadView userPhotoUploadView;
	private AppsUploadView cardPhotoUploadView;
	private AppsCacheImageView investorPicImageView;
	private Button previewButton;
	private TextView beforeNameTextView;
	private TextView applyTextView;

	Button laterButton;
	LinearLayout navRightButtonLayout;
	private LinearLayout finishTipLayout;
	private ScrollView scrollContainer;
	LinearLayout touchLayout;
	RelativeLayout nameLayout;
	RelativeLayout sexLayout;
	RelativeLayout cityLayout;
	RelativeLayout schoolLayout;
	LinearLayout finishTipFirstLayout;
	LinearLayout finishTipSecondLayout;
	LinearLayout finishTipThirdLayout;
	
	private RelativeLayout positionLayout;
	private RelativeLayout casesLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout investorLingyuLayout;
	private RelativeLayout investorProgressLayout;
	private TextView emailTextView;
	private TextView casesTextView;
	private TextView investorLingyuTextView;
	private TextView investorProgressTextView;
	private RelativeLayout investorCityLayout;
	private TextView investorCityTextView;
	private RelativeLayout investorPlanLayout;
	private TextView investorPlanTextView;
	private RelativeLayout investorLimitFundLayout;
	private TextView investorIDCardTextView;
	private TextView investorLimitFundTextView;
	private RelativeLayout investorIDCardLayout;

	private TextView sexTextView;
	private TextView cityTextView;
	private TextView schoolTextView;

	private TextView schoolIdTextView;
	private EditText userNameEditText;
	private EditText phoneEditText;
	private EditText companyEditText;
	EditText contentEditText;
	private TextView jobTextView;
	/**
	 * Used only for tag create and delete, which check and post through this requester. Member
	 * load and save use the inherited httpRequest, so each side has its own busy state.
	 */
	private HttpRequester requester = null;
	/**
	 * Avatar URL. It is set from the loaded record and replaced by uploadDidSuccess when
	 * pickingAvatar is true, and isProfileComplete requires it to be non-empty.
	 */
	private String memberImage = "";
	/**
	 * Card or licence image URL. A non-empty value at load makes showMemberInfo show the image and
	 * hide investorIDCardTextView.
	 */
	private String identityCardImage = "";
	/**
	 * Assigned from the loaded record. The requests in this class take the member id from
	 * LoginSession or from memberArticle instead.
	 */
	private String memberId = "";
	int uploadTarget = 0;//0:用户头像,1:名片/执照
	
	/**
	 * Stays null until the first record arrives. While it is null, onResume keeps reloading, the
	 * upload views ignore taps, and submitProfile validates but posts nothing.
	 */
	AppsArticle memberArticle;
	/**
	 * Set from uploadTarget when the chooser returns, then read by didSelectImage and
	 * uploadDidSuccess to decide which view and which URL field the picked image belongs to.
	 */
	private boolean pickingAvatar = false;
	/**
	 * Comes from the optional "detail" extra. When it is absent, loadMemberInfo returns at once
	 * and the form stays hidden.
	 */
	private AppsArticle detailArticle;
	/**
	 * Raw cases string in which records are separated by "##~##" and each title is separated from
	 * its round code by "~~#~~". showCases parses it, and submitProfile posts it unchanged as
	 * "cases".
	 */
	private String casesValue = "";
	/**
	 * Comma-separated industry labels, which showFields displays separated by spaces.
	 */
	private String fieldLabel = "";
	/**
	 * These code fields hold what a picker returned or what the record held, while the matching
	 * TextViews show only labels. submitProfile posts the codes, except for the investor city,
	 * which it posts from investorCityTextView.
	 */
	private String eJobId = "";//职位编号
	private String fieldId  = "";//投资领域编号
	private String financingId = "";//投资阶段编号
	private String spareId = "";
	private String cityId = "";//常驻城市编号
	private String yInvestCountId = "";//年度计划投资项目数
	private String sInvestLimitId = "";//单项目最低投资额度

	/**
	 * Path of the current photo file. doTakePhoto points it at a new cache file for the camera to
	 * write into, and the bitmap helpers below move it to whatever path AppUtils.saveBitmap
	 * returns.
	 */
	protected String photoPath = "";
	
	/**
	 * Saves a non-null bitmap, moves photoPath to the saved file, and returns the same bitmap so
	 * the call can be used inline. A null bitmap is passed through and photoPath is kept.
	 */
	public final Bitmap cacheBitmap(Bitmap b) {
		if (b!=null) photoPath = AppUtils.saveBitmap(this, b);
		return b;
	}

	/**
	 * Same save-and-move step as cacheBitmap, without returning the bitmap.
	 */
	public final void storeBitmap(Bitmap b) {
		if (b!=null) photoPath = AppUtils.saveBitmap(this, b);
	}
	
	/**
	 * Decodes photoPath with a 320 by 480 sampling request, then saves the result and moves
	 * photoPath to it. If decoding yields null, null is returned and photoPath is unchanged.
	 */
	public final Bitmap loadScaledBitmap() {
		Bitmap b = AppUtils.decodeSampledBitmap(photoPath, 320, 480);
		if (b!=null) photoPath = AppUtils.saveBitmap( this, b);
		return b;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_info_editing_investor);
		
		requester = new HttpRequester(this);
		// The extra is optional here, but detailArticle must be non-null for loadMemberInfo to
		// post anything.
		if (getIntent().getExtras()!=null) {
			detailArticle = (AppsArticle)getIntent().getExtras().getSerializable("detail");
		}
		
		initBackListener(false);
		setNavigationBarTitle("我的资料");
		// The save button is set up here while loading runs; showMemberInfo calls
		// initRightListener(false) once a record arrives.
		initRightListener(true,"保存");
		
		navRightButtonLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_rightButton_layout);
		
		scrollContainer = ViewUtils.getInstance().findScrollView(this,R.id.containerLayout);
		touchLayout = ViewUtils.getInstance().findLinearLayout(this,R.id.touchLayout0);

		nameLayout = ViewUtils.getInstance().findRelativeLayout(this,R.id.nameLayout);
		sexLayout = ViewUtils.getInstance().findRelativeLayout(this,R.id.sexLayout);
		cityLayout = ViewUtils.getInstance().findRelativeLayout(this,R.id.cityLayout);
		schoolLayout = ViewUtils.getInstance().findRelativeLayout(this,R.id.schoolLayout);
		// These rows route taps to this activity's onClick. The name, sex, city and school rows
		// are wired to InvestorClickListener further down instead.
		positionLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.positionLayout,this);
		casesLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.casesLayout,this);
		emailLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.emailLayout,this);
		investorLingyuLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorLingyuLayout,this);
		investorProgressLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorProgressLayout,this);
		investorCityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorCityLayout,this);
		investorPlanLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorPlanLayout,this);
		investorLimitFundLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorLimitFundLayout,this);
		investorIDCardLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.investorIDCardLayout,this);
		sexTextView =  ViewUtils.getInstance().findTextView(this,R.id.sexTextView);
		schoolTextView = ViewUtils.getInstance().findTextView(this,R.id.schoolTextView);
		schoolIdTextView = ViewUtils.getInstance().findTextView(this,R.id.schoolIdTextView);
		cityTextView = ViewUtils.getInstance().findTextView(this,R.id.cityTextView);

		beforeNameTextView = ViewUtils.getInstance().findTextView(this,R.id.beforeNameTextView);
		applyTextView = ViewUtils.getInstance().findTextView(this,R.id.applyTextView);

		userNameEditText = ViewUtils.getInstance().findEditText(this,R.id.userNameEditText);
		phoneEditText = ViewUtils.getInstance().findEditText(this,R.id.phoneEditText);
		emailTextView = ViewUtils.getInstance().findTextView(this,R.id.emailTextView);
		companyEditText = ViewUtils.getInstance().findEditText(this,R.id.companyEditText);
		contentEditText = ViewUtils.getInstance().findEditText(this,R.id.contentEditText);
		
		jobTextView = ViewUtils.getInstance().findTextView(this,R.id.jobTextView);
		casesTextView = ViewUtils.getInstance().findTextView(this,R.id.casesTextView);
		investorLingyuTextView = ViewUtils.getInstance().findTextView(this,R.id.investorLingyuTextView);
		investorProgressTextView = ViewUtils.getInstance().findTextView(this,R.id.investorProgressTextView);
		investorCityTextView = ViewUtils.getInstance().findTextView(this,R.id.investorCityTextView);
		investorPlanTextView = ViewUtils.getInstance().findTextView(this,R.id.investorPlanTextView);
		investorLimitFundTextView = ViewUtils.getInstance().findTextView(this,R.id.investorLimitFundTextView);
		investorIDCardTextView = ViewUtils.getInstance().findTextView(this,R.id.investorIDCardTextView);
		
		//头像预览
		addPhotoButton = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.addPhotoButton);
		shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
		previewButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.previewButton,this);
		editButton = ViewUtils.getInstance().findButton(this, R.id.editButton);
		//标签视图
		tagView = (CMTagView)ViewUtils.getInstance().findView(this, R.id.tagView);
		// With the add item shown, a tap on it arrives in onMoreSelected, and a tap on an existing
		// tag arrives in onArticleSelected.
		tagView.setOnTagChangeListener(this);
		tagView.setShowAddTag(true);
		tagView.setAddLabelMode(true);
		
		userPhotoUploadView = (AppsUploadView)ViewUtils.getInstance().findView(this, R.id.userPhotoUploadView);
		userPhotoUploadView.setOnClickListener(this);
		userPhotoUploadView.setPlaceholder(R.drawable.bjmp_01);
		// Keyed by the current member id, the same key that uploadDidSuccess passes to
		// addPhotoButton.loadImage.
		userPhotoUploadView.setCacheKey(LoginSession.getCurrentMemberId(this));
		cardPhotoUploadView = (AppsUploadView)ViewUtils.getInstance().findView(this, R.id.cardPhotoUploadView);
		cardPhotoUploadView.setOnClickListener(this);
		// The same -1 placeholder that showMemberInfo restores when the record has no card image.
		cardPhotoUploadView.setPlaceholder(-1);
		investorPicImageView = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.investorPicImageView);
		//在加载完数据后再显示
		scrollContainer.setVisibility(View.GONE);
		
		KeyboardListenRelativeLayout rootView = (KeyboardListenRelativeLayout)ViewUtils.getInstance().findRelativeLayoutAndBindClick(this,R.id.rootLayout, null);
		rootView.setKeyboardListener(new InvestorViewListener(this));
		//完善资料提示
		finishTipLayout = ViewUtils.getInstance().findLinearLayout(this,R.id.finishTipLayout);
		finishTipLayout.setVisibility(View.GONE);
		laterButton = ViewUtils.getInstance().findButton(this,R.id.laterButton);
		
		// Resolves the same view id as navRightButtonLayout. onItemUpdateFinished hides the save
		// button through this field.
		navRightButton = ViewUtils.getInstance().findView(this, R.id.nav_rightButton_layout);
		
		finishTipFirstLayout = ViewUtils.getInstance().findLinearLayout(this,R.id.finishTipLayout1);
		finishTipSecondLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.finishTipLayout2);
		finishTipThirdLayout = ViewUtils.getInstance().findLinearLayout(this,R.id.finishTipLayout3);
		// The tip rows and laterButton share one SessionNavClickListener. The remaining views
		// share one InvestorClickListener, including navRightButtonLayout, so a tap on save never
		// reaches onClick here.
		SessionNavClickListener navListener = new SessionNavClickListener(this);
		finishTipFirstLayout.setOnClickListener(navListener);
		finishTipSecondLayout.setOnClickListener(navListener);
		finishTipThirdLayout.setOnClickListener(navListener);
		laterButton.setOnClickListener(navListener);
		InvestorClickListener listener = new InvestorClickListener(this);
		editButton.setOnClickListener(listener);
		shareButton.setOnClickListener(listener);
		addPhotoButton.setOnClickListener(listener);
		touchLayout.setOnClickListener(listener);
		nameLayout.setOnClickListener(listener);
		sexLayout.setOnClickListener(listener);
		cityLayout.setOnClickListener(listener);
		schoolLayout.setOnClickListener(listener);
		navRightButtonLayout.setOnClickListener(listener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 加载数据
		if (memberArticle==null) loadMemberInfo(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled picker leaves every field as it was. Each
		// branch reads data.getExtras() without a null check.
		if (resultCode == RESULT_OK) {
			// Request codes are tested in order, so a code is handled by the first branch that
			// names it.
			if (requestCode == 1) {
				String valueStr = data.getExtras()
						.getString("valueStr");
				cityTextView.setText(valueStr);
			} else if (requestCode == 7) {
				final String key = data.getExtras()
						.getString("key");
				sexTextView.setText(key);
			} else if (requestCode == 29) {
				// The chooser returns 0 for camera and 1 for album; other values do nothing. With
				// uploadTarget 0 the base-class versions run through super; otherwise this class's
				// overrides run. For example, tapping the card view sets uploadTarget to 1, and
				// choosing index 1 calls doSelectPhoto2 here, which opens PhotoAlbumActivity under
				// request 44444.
				Integer index = (Integer) data.getExtras().get("index");
				if (index==0) {
					//拍照
					if (uploadTarget==0) {
						pickingAvatar = true;
						super.doTakePhoto(160,160);
					} else {
						pickingAvatar = false;
						doTakePhoto(160,160);
					}
				} else if (index==1) {
					//从相册
					if (uploadTarget==0) {
						pickingAvatar = true;
						super.doSelectPhoto2(160,160);
					} else {
						pickingAvatar = false;
						doSelectPhoto2(160,160);
					}
				}
			} else if (requestCode == 5555) {
				String valueStr = data.getExtras()
						.getString("valueStr");
				String value = data.getExtras()
						.getString("value");
				String schoolString = valueStr+" | " + value;
				//学校选择
				schoolTextView.setText(valueStr);
				// The school id is kept in a text view and later posted as "schoolId" next to the
				// school name.
				schoolIdTextView.setText(value);
			} else if (requestCode == 222) {
				String valueStr = data.getExtras()
						.getString("investmentJob");
				String value = data.getExtras()
						.getString("investmentJob:id");
				jobTextView.setText(valueStr);
				// Only the code is kept in a field; the label lives in jobTextView.
				eJobId = value;
			} else if (requestCode == 444) {
				//已投案例
				casesValue = (String)data.getExtras()
						.get("result");
				// casesValue is kept raw so the next cases picker and submitProfile receive it
				// unchanged.
				showCases(casesValue);
			} else if (requestCode == 1111) {
				
				String valueStr = data.getExtras()
						.getString("CMFilterTypeListActivity_industry");
				String value = data.getExtras()
						.getString("CMFilterTypeListActivity_industry:id");
				fieldLabel = valueStr;
				// The label is stored before showFields renders it, and the code goes to fieldId
				// for posting.
				showFields(fieldLabel);
				fieldId = value;
			} else if (requestCode == 2222) {
				String valueStr = data.getExtras()
						.getString("CMFilterTypeListActivity_stage2");
				String value = data.getExtras()
						.getString("CMFilterTypeListActivity_stage2:id");
				investorProgressTextView.setText(valueStr);
				financingId = value;
			} else if (requestCode == 3333) {
				String valueStr = data.getExtras()
						.getString("CMFilterTypeListActivity_area");
				String value = data.getExtras()
						.getString("CMFilterTypeListActivity_area:id");
				investorCityTextView.setText(valueStr);
				cityId = value;
			} else if (requestCode == 4444) {
				String valueStr = data.getExtras()
						.getString("CMFilterTypeListActivity_plan");
				String value = data.getExtras()
						.getString("CMFilterTypeListActivity_plan:id");
				investorPlanTextView.setText(valueStr);
				yInvestCountId = value;
			} else if (requestCode == 6666) {
				String valueStr = data.getExtras()
						.getString("CMFilterTypeListActivity_minFund");
				String value = data.getExtras()
						.getString("CMFilterTypeListActivity_minFund:id");
				investorLimitFundTextView.setText(valueStr);
				sInvestLimitId = value;
			} else if (requestCode == 111 || requestCode == 222
					|| requestCode == PHOTO_ALBUM_REQUEST_CODE) {
				// A loading dialog goes up first, and then the intent data is handed to a worker
				// thread that reports back through ImageHandler.
				showLoading2(this,"图片处理中...");
				ImageHandler handler = new ImageHandler(this);
				if (requestCode == 111) {
					//拍摄图片回调
					new InvestorInfoBitmapRecycleThread(this,handler).start();
				} else if (requestCode == 222) {
					//从相册选取
					InvestorInfoGalleryImageLoadThread magicLoadThread = new InvestorInfoGalleryImageLoadThread(this,data,handler);
					magicLoadThread.start();
				} else if (requestCode == PHOTO_ALBUM_REQUEST_CODE) {
					//从应用相册选取
					InvestorInfoFileImageLoadThread galleryLoadThread = new InvestorInfoFileImageLoadThread(this,data,handler);
					galleryLoadThread.start();
				}
			} else if (requestCode == 7777) {
                String valueStr = data.getExtras()
                        .getString("email");
                // The email picker returns plain text; submitProfile validates its format.
                emailTextView.setText(valueStr);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Runs before any branch, so each tap on a view bound here passes through it.
		AppUtils.disableViewTemporarily(v);
		// The "from" value names the result keys read back in onActivityResult, here
		// "investmentJob" and "investmentJob:id" under request 222. Keep the two in sync. A limit
		// of 1 asks for a single choice.
		if (v == positionLayout) {
			Intent intent = new Intent(this,CMFilterTypeListActivity.class);
			intent.putExtra("from", "investmentJob");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "investmentJob");
			intent.putExtra("title", "您的职位");
			intent.putExtra("defaultText", jobTextView.getText().toString());
			startActivityForResult(intent, 222);
			return;
		} if (v == casesLayout) {
			Intent intent = new Intent(this,CMFilterInvestorCasesActivity.class);
			intent.putExtra("cases", casesValue);
			intent.putExtra("infoTitle","已投案例");
			startActivityForResult(intent, 444);
        } else if (v==previewButton) {
        	submitProfile(true);
		} else if (v==userPhotoUploadView) {
			//对头像处理
	        if (memberArticle!=null) {
	        	uploadTarget = 0;
	        	showOperationChooser();
	        }
		} else if (v==cardPhotoUploadView) {
			if (memberArticle!=null) {
				uploadTarget = 1;
				showOperationChooser();
	        }
		} else if (v == investorLingyuLayout) {
	    	String industry = investorLingyuTextView.getText().toString();
	    	// showFields joins labels with spaces, so they are turned back into commas for the
	    	// picker. For example, "Health Education" becomes "Health,Education".
	    	industry = industry.replaceAll(" ", ",");
	    	Intent intent = new Intent(this,CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_industry");
			// A limit of 999 lets the picker return many industries; the single-choice rows use 1.
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "industry");
			intent.putExtra("title", "投资领域");
			intent.putExtra("defaultText", industry);
			startActivityForResult(intent, 1111);
		} else if (v == investorProgressLayout) {
	    	Intent intent = new Intent(this,CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_stage2");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "stage2");
			intent.putExtra("title", "投资阶段");
			intent.putExtra("defaultText", investorProgressTextView.getText().toString());
			startActivityForResult(intent, 2222);
		} else if (v == investorCityLayout) {
	    	Intent intent = new Intent(this,CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_area");
			intent.putExtra("limit", 999);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "area");
			intent.putExtra("title", "常驻城市");
			// This picker also accepts typed city names, with several cities separated by spaces.
			intent.putExtra("showInput", true);
			intent.putExtra("showInputPlaceHolder", "手动填写，多个城市用空格隔开");
			intent.putExtra("defaultText", investorCityTextView.getText().toString());
			startActivityForResult(intent, 3333);
		} else if (v == investorPlanLayout) {
	    	Intent intent = new Intent(this,CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_plan");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "plan");
			intent.putExtra("title", "年度计划投资项目数");
			intent.putExtra("defaultText", investorPlanTextView.getText().toString());
			startActivityForResult(intent, 4444);
		} else if (v == investorLimitFundLayout) {
	    	Intent intent = new Intent(this,CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_minFund");
			intent.putExtra("limit", 1);
			intent.putExtra("type", 0);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "minFund");
			intent.putExtra("title", "单项目最低投资额度");
			intent.putExtra("defaultText", investorLimitFundTextView.getText().toString());
			startActivityForResult(intent, 6666);
		} else if (v == investorIDCardLayout) {
			//名片/执照(上传)
			uploadTarget = 1;
			showOperationChooser();
		} else if (v==emailLayout) {
			Intent intent = new Intent(this,CMFilterEmailActivity.class);
			intent.putExtra("email", emailTextView.getText().toString());
			startActivityForResult(intent, 7777);
		}
	}
	
    /**
     * Opens the operation chooser with filter 29 under request 29. The result comes back as the
     * "index" extra handled in onActivityResult.
     */
    public final void showOperationChooser() {
		Intent intent = new Intent(this,CMFilterActivity.class);
		intent.putExtra("filter", 29);
		intent.putExtra("radio", false);
		intent.putExtra("title", "选择操作");
		startActivityForResult(intent, 29);
	}

	@Override
	public void onCancelLoadingDialog2() {
		// When the loading dialog is cancelled, httpRequest is marked finished; loadMemberInfo
		// checks httpRequest.isBusy() before posting.
		httpRequest.markFinished();
	}
	
	/**
	 * With clean true, the form is hidden and a loading dialog shown, as on first load. With
	 * false, as after a save, the form stays visible. Nothing is posted without detailArticle or
	 * while httpRequest is busy. The request carries the session member id, and
	 * SaveInvestorCallback receives clean.
	 */
	public final void loadMemberInfo(boolean clean) {
		if (detailArticle==null || httpRequest.isBusy()) {
			return;
		}
		if (clean) {
			scrollContainer.setVisibility(View.GONE);
		} 
		if (clean) showLoading2(this);
		String memberId = LoginSession.getCurrentMemberId(this);
		Map map = new HashMap();
		map.put("id", memberId);
		httpRequest.postForm(new SaveInvestorCallback(this,clean),
				"v32/visitor/member/get.htm", map, "v32/visitor/member/get.htm");
	}

	/**
	 * A null article changes nothing, so a hidden form stays hidden. Otherwise the code fields are
	 * copied from the record, so a save made without touching a picker resends the loaded codes.
	 * Status "0" is shown as under review, "2" as approved, "3" as rejected and "1" as disabled;
	 * any other value leaves applyTextView as it was.
	 */
	public final void showMemberInfo(AppsArticle article, Map map) {
		if (article != null) {
			memberArticle = article;
			scrollContainer.setVisibility(View.VISIBLE);
			initRightListener(false);
			String memberName = memberArticle.getMemberName();
			String sex = CodeConverter.genderToText(memberArticle.getSex());
			String memberArea = memberArticle.getMemberArea();
			String fieldStr = memberArticle.getFieldStr();
			String field = memberArticle.getField();
			String schoolId = memberArticle.getSchoolId();
			String schoolName = memberArticle.getSchoolName();
			String phone = memberArticle.getPhone();
			String email = memberArticle.getEmail();
			String eJobStr = memberArticle.geteJobStr();
			String eJob = memberArticle.geteJob();
			String company = memberArticle.getCompany();
			String content = memberArticle.getContent();
			String cases = memberArticle.getCases();
			String status = memberArticle.getStatus();
			String identityCard = memberArticle.getIdentityCard();
			String financing = memberArticle.getFinancing();
			String financingStr = memberArticle.getFinancingStr();
			String yInvestCount = memberArticle.getyInvestCount();
			String yInvestCountStr = memberArticle.getyInvestCountStr();
			String sInvestLimit = memberArticle.getsInvestLimit();
			String sInvestLimitStr = memberArticle.getsInvestLimitStr();
			String city = memberArticle.getCity();
			eJobId = eJob;
			fieldId = field;
			casesValue = cases;
			fieldLabel = fieldStr;
			identityCardImage = identityCard;
			financingId = financing;
			sInvestLimitId = sInvestLimit;
			yInvestCountId = yInvestCount;
			cityId = city;
			//审核状态
			if (AppUtils.isEqualTrimmed(status, "0")) {
				applyTextView.setText("您的身份信息正在审核中...");
			} else if (AppUtils.isEqualTrimmed(status, "2")) {
				applyTextView.setText("您的身份信息已审核通过");
			} else if (AppUtils.isEqualTrimmed(status, "3")) {
				applyTextView.setText("您的身份信息审核不通过");
			} else if (AppUtils.isEqualTrimmed(status, "1")) {
				applyTextView.setText("您已被禁用");
			}
			memberImage = memberArticle.getMemberImg();
			memberId = memberArticle.getMemberId();
			userPhotoUploadView.setCurrentFilePath(memberImage);
			// The avatar is drawn at 55 by 55 dp, the same size didSelectImage uses for a new
			// upload.
			userPhotoUploadView.showImageWithOffset(new int[]{DensityUtils.dpToPx(this,55.0F),DensityUtils.dpToPx(this,55.0F)},0.05F);
			userNameEditText.setText(memberName);
			sexTextView.setText(sex);
			cityTextView.setText(memberArea);
			schoolTextView.setText(AppUtils.nullToEmpty(schoolName));
			schoolIdTextView.setText(AppUtils.nullToEmpty(schoolId));
			phoneEditText.setText(AppUtils.nullToEmpty(phone));
			emailTextView.setText(AppUtils.nullToEmpty(email));
			companyEditText.setText(AppUtils.nullToEmpty(company));
			jobTextView.setText(AppUtils.nullToEmpty(eJobStr));
			contentEditText.setText(AppUtils.nullToEmpty(content));
			investorProgressTextView.setText(AppUtils.nullToEmpty(financingStr));
			investorPlanTextView.setText(AppUtils.nullToEmpty(yInvestCountStr));
			investorLimitFundTextView.setText(AppUtils.nullToEmpty(sInvestLimitStr));
			investorCityTextView.setText(AppUtils.nullToEmpty(city));
			showCases(casesValue);
			showFields(fieldLabel);
			// The phone field is locked when the logged-in user value is a valid phone number, and
			// editable otherwise.
			if (AppUtils.isValidPhone(LoginSession.getCurrentUser(this))) {
				phoneEditText.setEnabled(false);
			} else {
				phoneEditText.setEnabled(true);
			}
			// Tags are replaced only when the response map carries a "tags" list.
			if (map.get("tags") != null) {
				List list = (List) map.get("tags");
				tagView.setArticles(list);
			}
			//名片/执照
			if (!AppUtils.isNullOrEmpty(identityCardImage)) {
				investorIDCardTextView.setVisibility(View.GONE);
				cardPhotoUploadView.setCurrentFilePath(identityCardImage);
				cardPhotoUploadView.showImageWithOffset(new int[]{DensityUtils.dpToPx(this,45.0F),DensityUtils.dpToPx(this,35.0F)},0.0F);
			} else {
				investorIDCardTextView.setVisibility(View.VISIBLE);
				cardPhotoUploadView.setCurrentFilePath("");
				cardPhotoUploadView.setPlaceholder(-1);
			}
		}
	}

	/**
	 * Runs BackgroundJob asynchronously with extra, and hands force, value and extra to
	 * BackgroundJobCallback for the result.
	 */
	public final void runBackgroundTask(boolean force, String value, String extra) {
		AsyncTaskRunner.runAsync(new BackgroundJob(this, extra), new BackgroundJobCallback(this, force, value, extra));
	}

	@Override
	public void didSelectImage(Bitmap b,String path) {
		if (pickingAvatar) {
			//头像
			userPhotoUploadView.uploadFile(path,"0",new int[]{DensityUtils.dpToPx(this,55),DensityUtils.dpToPx(this,55)},0.05f);
		} else {
			//执照/名片
			investorIDCardTextView.setVisibility(View.GONE);
			cardPhotoUploadView.uploadFile(path,"1",new int[]{DensityUtils.dpToPx(this,45),DensityUtils.dpToPx(this,35)},0);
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
	
	/**
	 * Request code for PhotoAlbumActivity results, handled in the photo branch of
	 * onActivityResult.
	 */
	private static final int PHOTO_ALBUM_REQUEST_CODE = 44444;
	@Override
	public void doSelectPhoto2(int reqWidth, int reqHeight) {
		try {
			Intent intent = new Intent(this,PhotoAlbumActivity.class);
			startActivityForResult(intent, PHOTO_ALBUM_REQUEST_CODE);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doTakePhoto(int reqWidth, int reqHeight) {
		try {
			String timeTitle = TimeUtils.getCurrentTimeString();
			String imageTitle = timeTitle+".jpg";
			photoPath= ImageCache.getInstance().getCachedImagesDir(this,imageTitle);
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 512);
			cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(cameraIntent, 111);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void playWhenDownloadDidFinish(String url, boolean finished, boolean play) {}

	@Override
	public void uploadDidSuccess(String url, String key) {
		if (pickingAvatar) {
			memberImage = url;
			addPhotoButton.loadImage(memberImage, 0, 0.05F, LoginSession.getCurrentMemberId(this));
		} else {
			identityCardImage = url;
			investorPicImageView.loadImage(identityCardImage, 1);
			investorIDCardTextView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same dialog as onMoreSelected, but prefilled with defaultTitle so a rejected title can be
	 * edited and sent again.
	 */
	public final void showAddTagDialog(String defaultTitle) {
		EditText et = new EditText(this);
		et.setHint("最多5个汉字或10个字符");
		et.setText(defaultTitle);
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("添加标签").setView(et);
		b.setNegativeButton("取消",
		        null);
		b.setPositiveButton("添加", new AddTagListener(this, et));
		b.create().show();
    }

	@Override
	public final void onMoreSelected() {
		if (LoginSession.isLoggedIn(this)) {
			if (tagView.isFull()) {
				showAlert("已经超过10个标签啦，超额罚款哦^_^", "确定");
			} else {
				EditText et = new EditText(this);
				et.setHint("最多5个汉字或10个字符");
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setTitle("添加标签").setView(et);
				b.setNegativeButton("取消", null);
				b.setPositiveButton("添加", new NewTagListener(this, et));
				b.create().show();
			}
		}
	}
	
	/**
	 * Needs memberArticle to be loaded, because its member id is posted. While requester is busy
	 * the call does nothing and shows no message. InvestorInfoTagSaveHttpListener receives the
	 * title.
	 */
	public final void addTag(String title) {
		if (!requester.isBusy()) {
			showLoading2(this,"提交中...");
			Map map = new HashMap();
			map.put("memberId", memberArticle.getMemberId());
			map.put("cMemberId", LoginSession.getCurrentMemberId(this));
			map.put("content", title);
			requester.postForm(new InvestorInfoTagSaveHttpListener(this,title), "v32/member/tags/create.htm", map, "v32/member/tags/create.htm");
		}
	}

	/**
	 * Checks more than submitProfile does. cityId, for example, comes from the area picker or from
	 * the loaded city. The result is sent as "perfect".
	 */
	public final boolean isProfileComplete() {
		// Returns true only when all 16 values are non-empty, mixing view texts, URL fields and
		// code fields. A false result does not block saving, since submitProfile still posts with
		// "0".
		if (AppUtils.isNullOrEmpty(cityTextView.getText().toString()) ||
				AppUtils.isNullOrEmpty(userNameEditText.getText().toString())
				|| AppUtils.isNullOrEmpty(sexTextView.getText().toString())
				|| AppUtils.isNullOrEmpty(schoolTextView.getText().toString())
				|| AppUtils.isNullOrEmpty(phoneEditText.getText().toString())
				|| AppUtils.isNullOrEmpty(emailTextView.getText().toString())
				|| AppUtils.isNullOrEmpty(companyEditText.getText().toString())
				|| AppUtils.isNullOrEmpty(jobTextView.getText().toString())
				||AppUtils.isNullOrEmpty(memberImage)
				||AppUtils.isNullOrEmpty(casesValue)
				||AppUtils.isNullOrEmpty(fieldLabel)
				||AppUtils.isNullOrEmpty(cardPhotoUploadView.getUploadedUrl())
				||AppUtils.isNullOrEmpty(financingId)
				||AppUtils.isNullOrEmpty(cityId)
				||AppUtils.isNullOrEmpty(yInvestCountId)
				||AppUtils.isNullOrEmpty(sInvestLimitId)
				) {
			return false;
		}

		return true;
	}
	
	private void showCases(String cases) {
		// Each record becomes its title, a space, and CodeConverter.roundFromCode of its round
		// code, with records joined by newlines. For example, "Alpha~~#~~1##~##Beta~~#~~2" gives
		// "Alpha " plus roundFromCode("1"), a newline, then "Beta " plus roundFromCode("2"). A
		// record without "~~#~~" gets an empty code, and an empty input still yields one record.
		String[] split = cases.split("##~##");
		String text = "";
		if (split!=null) {
			for (int i=0;i<split.length;i++) {
				String at = split[i];
				String[] split2 = at.split("~~#~~");
				if (split2!=null) {
					String t = "";
					String r = "";
					if (split2.length>0) {
						t=split2[0];
					}
					if (split2.length>1) {
						r=split2[1];
					}
			    	String tag = t+" "+CodeConverter.roundFromCode(r);
			    	if (!AppUtils.isNullOrEmpty(text)) {
			    		text += "\n";
			    	}
			    	text += tag;
				}
	        }
		}
		casesTextView.setText(text);
	}
	
	private void showFields(String fields) {
		// Splits on commas and rejoins with single spaces, so "Health,Education" displays as
		// "Health Education". onClick reverses this when reopening the picker.
		String[] split = fields.split("[,]");
		String text = "";
		if (split!=null) {
			for (int i=0;i<split.length;i++) {
				String at = split[i];
		    	String tag = at;
		    	if (!AppUtils.isNullOrEmpty(text)) {
		    		text += " ";
		    	}
		    	text += tag;
	        }
		}
		investorLingyuTextView.setText(text);
	}
	
	/**
	 * Confirming hands the same title to TagAddConfirmListener so the user can re-enter it;
	 * cancelling only dismisses the dialog.
	 */
	public final void showDuplicateTagDialog(String title) {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage("该标签已存在");
		builder.setConfirmButton("重新添加", new TagAddConfirmListener(this, title));
		builder.setCancelButton("取消", new DismissListener(this));
		builder.create().show();
	}

	@Override
	public final void onArticleSelected(AppsArticle article) {
		if (!LoginSession.isLoggedIn(this)) {
			return;
    	}
		String label = article.getContent();
		String pk = article.getId();
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage("是否删除标签："+label+"？");
		builder.setConfirmButton("删除", new ConfirmArticleClickListener(this,article,pk));
		builder.setCancelButton("取消", new InvestorInfoTagDeleteDismissListener(this));
		builder.create().show();
	}

	/**
	 * Like addTag, it does nothing while requester is busy. ArticleOperationCallback receives the
	 * article so the deleted tag can be identified on reply.
	 */
	public final void deleteTagRemote(AppsArticle article, String id) {
		if (!requester.isBusy()) {
			showLoading2(CMSessionUserInfoEditing4InvestorActivity.this,"删除中...");
			Map map = new HashMap();
			map.put("id", id);
			requester.postForm(new ArticleOperationCallback(this,article), "v32/member/tags/delete.htm", map, "v32/member/tags/delete.htm");
		}
	}

    /**
     * Assigned in onCreate from nav_rightButton_layout; onItemUpdateFinished makes it transparent
     * and unclickable.
     */
    private View navRightButton;

	/**
	 * Checks run in a fixed order, and the first failure shows a toast and returns, so only one
	 * problem is reported per tap. force is true from the preview button and is passed through to
	 * SaveArticleCallback.
	 */
	public final void submitProfile(boolean force) {
        String name = userNameEditText.getText().toString();
        String sex = sexTextView.getText().toString();
        String city = cityTextView.getText().toString();
        String school = schoolTextView.getText().toString();
        String company = companyEditText.getText().toString();
        String job = jobTextView.getText().toString();
        String phone = phoneEditText.getText().toString();
        String email = emailTextView.getText().toString();
        String content = contentEditText.getText().toString();
		// An avatar upload in progress is caught before the empty-URL check, so the user is told
		// to wait rather than to upload.
		if (userPhotoUploadView.isUploading()) {
			ToastHelper.showMessage(this, "头像正在上传中，请稍候...");
			return;
		}

		//校验头像
		if (AppUtils.isNullOrEmpty(userPhotoUploadView.getUploadedUrl())) {
			ToastHelper.showMessage(this, "请上传您的头像");
			return;
		}
		if (AppUtils.isNullOrEmpty(name)) {
			ToastHelper.showMessage(this, "请填写您的真实姓名");
			return;
		}
		// getCharCount limits are 6 for the name, 30 for the company, 20 for the job and 200 for
		// the optional introduction. For example, a 7-character name is rejected here.
		if (AppUtils.getCharCount(name)>6) {
			ToastHelper.showMessage(this, "最多6字，必须真实姓名");
			return;
		}
		if (name.contains("示例公司")) {
			ToastHelper.showMessage(this, "亲你就不能换一个姓名吗？");
			return;
		}
		if (AppUtils.isNullOrEmpty(sex)) {
			ToastHelper.showMessage(this, "请选择性别");
			return;
		}
		if (AppUtils.isNullOrEmpty(city)) {
			ToastHelper.showMessage(this, "请选择您所在地区");
			return;
		}
		if (AppUtils.isNullOrEmpty(school)) {
			ToastHelper.showMessage(this, "请选择您毕业学校");
			return;
		}
        //公司
		if (AppUtils.isNullOrEmpty(company)) {
			ToastHelper.showMessage(this, "请填写公司");
			return;
		}
		if (AppUtils.getCharCount(company)>30) {
			ToastHelper.showMessage(this, "公司名称不能超过30个字");
			return;
		}
        //职位
        if (AppUtils.isNullOrEmpty(job)) {
			ToastHelper.showMessage(this, "请填写职位");
			return;
		}
		if (AppUtils.getCharCount(job)>20) {
			ToastHelper.showMessage(this, "职位不能超过20个字");
			return;
		}
        //电话
        if (AppUtils.isNullOrEmpty(phone)) {
			ToastHelper.showMessage(this, "请填写联系号码");
			return;
		}
		if (AppUtils.isNullOrEmpty(email)) {
			ToastHelper.showMessage(this, "请填写常用邮箱");
			return;
		}
		if (!AppUtils.isValidEmail(email)) {
			ToastHelper.showMessage(this, "邮箱格式不正确");
			return;
		}
        //投资领域
        if (AppUtils.isNullOrEmpty(fieldLabel) || AppUtils.isEqualTrimmed(fieldLabel,"暂无投资领域")) {
			ToastHelper.showMessage(this, "请选择投资领域");
			return;
		}
        //投资阶段
        if (AppUtils.isNullOrEmpty(investorProgressTextView.getText().toString())) {
			ToastHelper.showMessage(this, "请选择投资阶段");
			return;
		}
        //常驻城市
        if (AppUtils.isNullOrEmpty(investorCityTextView.getText().toString())) {
			ToastHelper.showMessage(this, "请选择常驻城市");
			return;
		}
        //计划数
        if (AppUtils.isNullOrEmpty(investorPlanTextView.getText().toString())) {
			ToastHelper.showMessage(this, "请填写年度计划投资项目数");
			return;
		}
        //最低投资额度
        if (AppUtils.isNullOrEmpty(investorLimitFundTextView.getText().toString())) {
			ToastHelper.showMessage(this, "请选择单项目最低投资额度");
			return;
		}
        //已投案例
        if (AppUtils.isNullOrEmpty(casesValue) || AppUtils.isEqualTrimmed(casesValue,"暂无已投案例")) {
			ToastHelper.showMessage(this, "请填写已投案例");
			return;
		}
		//执照
		if (cardPhotoUploadView.isUploading()) {
			ToastHelper.showMessage(this, "名片或执照正在上传中，请稍候...");
			return;
		}
		if (AppUtils.isNullOrEmpty(cardPhotoUploadView.getUploadedUrl())) {
			ToastHelper.showMessage(this, "请上传名片或执照");
			return;
		}
        //机构介绍
        if (!AppUtils.isNullOrEmpty(content)) {
        	if (AppUtils.getCharCount(content)>200) {
    			ToastHelper.showMessage(this, "机构介绍不能超过200字");
    			return;
    		}
		}
		//校验通过,保存信息
		if (memberArticle!=null) {
			showLoading2(this, "保存中...");
			// Only the name, sex and area are trimmed; the other texts are posted as typed.
			String smemberName = userNameEditText.getText().toString().trim();
			String ssex = sexTextView.getText().toString().trim();
			String smemberArea = cityTextView.getText().toString().trim();
			String scontent = contentEditText.getText().toString();
			String sphone = phoneEditText.getText().toString();
			String semail = emailTextView.getText().toString();
			String scompany = companyEditText.getText().toString();
			String sinvestCity = investorCityTextView.getText().toString();
			Map map = new HashMap();
			map.put("memberName", smemberName);
			map.put("memberImg", userPhotoUploadView.getUploadedUrl());
			map.put("sex", CodeConverter.genderToCode(ssex));
			map.put("memberArea",smemberArea);
			map.put("id", LoginSession.getCurrentMemberId(this));
			map.put("content", scontent);
			map.put("schoolName", schoolTextView.getText().toString());
			map.put("schoolId", schoolIdTextView.getText().toString());
			map.put("phone", sphone);
			map.put("email", semail);
			map.put("company", scompany);
			map.put("eJob", eJobId);
			map.put("field", fieldId);
			map.put("financing", financingId);
			// Sends the displayed investor-city text, which may include manually typed names,
			// rather than cityId.
			map.put("city", sinvestCity);
			map.put("yInvestCount", yInvestCountId);
			map.put("sInvestLimit", sInvestLimitId);
			map.put("cases", casesValue);
			map.put("identityCard", cardPhotoUploadView.getUploadedUrl());
			// This flag can be "0" even after every check above has passed, because
			// isProfileComplete also tests the code fields and memberImage.
			map.put("perfect", isProfileComplete()?"1":"0");
			map.put("dateVersion",AppUtils.getString2(this, R.string.app_version));
			map.put("isInfoFinished", "1");
			// Read before the request is posted and handed to SaveArticleCallback along with
			// force.
			boolean finished = ArticleManager.getInstance(this).isInfoFinished();
			httpRequest.postForm(new SaveArticleCallback(this,force,finished),
					"v32/visitor/member/update.htm", map, "v32/visitor/member/update.htm");
		}
	}

	@SuppressLint("NewApi")
	public final void onItemUpdateFinished(String memberId, boolean force) {
		loadMemberInfo(false);
		ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
		if (force) {
			//预览资料
			Intent intent = new Intent(this, CMResourceDetailActivity.class);
			// The preview gets whatever memberArticle holds at this moment. Without one, it gets a
			// minimal article built from memberId and the session member type.
			if (memberArticle != null) {
				intent.putExtra("detail", memberArticle);
			} else {
				String memberType = LoginSession.getCurrentMemberType(this);
				AppsArticle article = new AppsArticle();
				article.setMemberId(memberId);
				article.setMemberType(memberType);
				intent.putExtra("detail", article);
			}
			intent.putExtra("fromMe", true);
			startActivity(intent);
		} else if (!ArticleManager.getInstance(this).canProceed()) {
			showBackAlert("恭喜你已完善资料！请耐心等待审核");
			Intent activeIntent = new Intent();
			// Tab index 2 and both broadcast actions are plain strings that must match what the
			// receivers register for.
			activeIntent.putExtra("tabIndex", 2);
			activeIntent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			sendBroadcast(activeIntent);
			Intent newIntent = new Intent();
			newIntent.setAction("RECEIVE_CHOOSE_PROJECT_TAB");
		    sendBroadcast(newIntent);
		} else {
			finishTipLayout.setVisibility(View.VISIBLE);
			// The save button is hidden and disabled while the finish tips are on screen.
			navRightButton.setAlpha(0.0F);
			navRightButton.setClickable(false);
		}
	}
	
}
