/*
 * Edits the logged-in member's profile. The flow is: load the member record from the server, bind
 * it into form fields, collect changes through picker activities, validate, and post the form
 * back. onResume calls loadArticle until bindArticle has stored memberArticle, and the container
 * stays hidden until that first bind. Picker results come back through onActivityResult and land
 * in TextViews or in the shared fields eJob, categoryIds and casesText, which saveProfile reads
 * when it builds the update request. Which rows are shown, and which are validated and sent,
 * depends on the member type codes "2" and "3". Tags are created and deleted through a separate
 * requester.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterEmailActivity;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterWorkCasesActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsUploadView;
import cn.ralderia.shell.cmke.view.CMTagView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.KeyboardListenRelativeLayout;
import cn.ralderia.shell.cmke.view.TagCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives its own clicks for the position, cases, email, preview and photo rows, and tag events
 * from CMTagView through the TagCallback overrides onMoreSelected and onArticleSelected.
 */
public class CMSessionUserInfoEditing4CreatorActivity extends CMRootActivity implements View.OnClickListener,TagCallback {
	
	/**
	 * Used only by createTag and deleteTag. Loading and saving go through the inherited
	 * httpRequest instead, so a pending tag request does not make loadArticle's isBusy check skip.
	 */
	private HttpRequester apiClient = null;

	AppsCacheImageView avatarImageView;
	private AppsUploadView photoUploadView;
	/**
	 * Set from the loaded record and by uploadDidSuccess. saveProfile sends
	 * photoUploadView.getUploadedUrl() rather than this field.
	 */
	private String photoUrl = "";
	RelativeLayout sexLayout, cityLayout, nameLayout, schoolLayout, creatorSkillLayout, creatorExpLayout,
			creatorStateLayout, consultorExpLayout, consultorLingyuLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout positionLayout,casesLayout;
	
	LinearLayout finishTipLayout1,finishTipLayout2,finishTipLayout3;
	LinearLayout navRightLayout, touchLayout;
	EditText contentEditText;
	
	private TextView consultorLingyuTextView, consultorExpTextView,sexTextView, schoolTextView, schoolIdTextView, cityTextView;
	TextView creatorSkillTextView;
	private	TextView creatorExpTextView, creatorStateTextView,	beforeNameTextView;
	private EditText  userNameEditText,phoneEditText, companyEditText;
	private TextView emailTextView, jobTextView, casesTextView;
	private ScrollView containerScrollView;
	Button shareButton, editButton,	laterButton;
	private Button previewButton;
	CMTagView tagView;
	
	private LinearLayout finishTipLayout;
	private View navRightButtonView;
	
	private boolean photoPending = false;
	/**
	 * Comes from the "detail" extra and serves only as a gate: without it, loadArticle never runs
	 * and the form stays hidden.
	 */
	private AppsArticle initialArticle;
	/**
	 * Null until bindArticle receives a record. While it is null, onResume keeps reloading and
	 * clicks on the photo upload view are ignored.
	 */
	AppsArticle memberArticle;
	private String memberId = "";
	/**
	 * Raw encoded work-history string in the format described on showWorkCases. It is filled by
	 * bindArticle or by the request-444 result and sent unchanged as "cases".
	 */
	private String casesText = "";
	/**
	 * eJob holds the id of the chosen position and categoryIds the id string of the last chosen
	 * skill or field. Both are sent on save and are not read back from the TextViews.
	 */
	private String eJob = "", categoryIds = "", columnId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_info_editing_creator);
		apiClient = new HttpRequester(this);

		// Without extras initialArticle stays null, and the screen never loads.
		if (this.getIntent().getExtras() != null) {
			this.initialArticle = (AppsArticle) this.getIntent().getExtras()
					.getSerializable("detail");
		}
		
		
		this.initBackListener(false);
		this.setNavigationBarTitle("我的资料");
		// Enables the right navigation button at first. bindArticle later calls
		// initRightListener(false) once a record is bound.
		this.initRightListener(true, "保存");
		
		// Views are looked up through static ViewUtils helpers. The ...AndBindClick variants also
		// register a click listener, which is how positionLayout, casesLayout, emailLayout and
		// previewButton reach this activity's onClick.
		ViewUtils.getInstance();
		this.navRightLayout = ViewUtils.findLinearLayout(this, R.id.nav_rightButton_layout);
		
		ViewUtils.getInstance();
		this.containerScrollView = ViewUtils.findScrollView(this, R.id.containerLayout);

		ViewUtils.getInstance();
		this.touchLayout = ViewUtils.findLinearLayout(this, R.id.touchLayout0);


		ViewUtils.getInstance();
		sexLayout = ViewUtils.findRelativeLayout(this, R.id.sexLayout);
		ViewUtils.getInstance();
		nameLayout = ViewUtils.findRelativeLayout(this, R.id.nameLayout);

		ViewUtils.getInstance();
		schoolLayout = ViewUtils.findRelativeLayout(this, R.id.schoolLayout);
		ViewUtils.getInstance();
		cityLayout = ViewUtils.findRelativeLayout(this, R.id.cityLayout);

		ViewUtils.getInstance();
		creatorSkillLayout = ViewUtils.findRelativeLayout(this,
				R.id.creatorSkillLayout);
		ViewUtils.getInstance();
		creatorExpLayout = ViewUtils.findRelativeLayout(this,R.id.creatorExpLayout);

		ViewUtils.getInstance();
		creatorStateLayout = ViewUtils.findRelativeLayout(this,R.id.creatorStateLayout);
		ViewUtils.getInstance();
		positionLayout = ViewUtils.findRelativeLayoutAndBindClick(this,R.id.positionLayout,this);
		
		ViewUtils.getInstance();
		casesLayout = ViewUtils.findRelativeLayoutAndBindClick(this,R.id.casesLayout,this);
		ViewUtils.getInstance();
		consultorLingyuLayout = ViewUtils.findRelativeLayout(this,	R.id.consultorLingyuLayout);
		ViewUtils.getInstance();
		consultorExpLayout = ViewUtils.findRelativeLayout(this,R.id.consultorExpLayout);

		ViewUtils.getInstance();
		emailLayout = ViewUtils.findRelativeLayoutAndBindClick(this, R.id.emailLayout,this);

		ViewUtils.getInstance();
		consultorLingyuTextView = ViewUtils.findTextView(this,
				R.id.consultorLingyuTextView);

		ViewUtils.getInstance();
		consultorExpTextView = ViewUtils.findTextView(this,
				R.id.consultorExpTextView);
		ViewUtils.getInstance();
		sexTextView = ViewUtils
				.findTextView(this, R.id.sexTextView);
		ViewUtils.getInstance();
		schoolTextView = ViewUtils.findTextView(this,
				R.id.schoolTextView);

		ViewUtils.getInstance();
		schoolIdTextView = ViewUtils.findTextView(this,
				R.id.schoolIdTextView);
		ViewUtils.getInstance();
		cityTextView = ViewUtils
				.findTextView(this, R.id.cityTextView);
		ViewUtils.getInstance();
		creatorSkillTextView = ViewUtils.findTextView(this,
				R.id.creatorSkillTextView);
		ViewUtils.getInstance();
		creatorExpTextView = ViewUtils
				.findTextView(this, R.id.creatorExpTextView);
		ViewUtils.getInstance();
		creatorStateTextView = ViewUtils.findTextView(this,
				R.id.creatorStateTextView);
		ViewUtils.getInstance();
		beforeNameTextView = ViewUtils
				.findTextView(this, R.id.beforeNameTextView);
		ViewUtils.getInstance();
		userNameEditText = ViewUtils
				.findEditText(this, R.id.userNameEditText);

		ViewUtils.getInstance();

		phoneEditText = ViewUtils.findEditText(	this, R.id.phoneEditText);
		
		ViewUtils.getInstance();
		emailTextView = ViewUtils	.findTextView(this, R.id.emailTextView);
		ViewUtils.getInstance();
		companyEditText = ViewUtils	.findEditText(this, R.id.companyEditText);
		ViewUtils.getInstance();
		contentEditText = ViewUtils.findEditText(this, R.id.contentEditText);
		ViewUtils.getInstance();
		jobTextView = ViewUtils.findTextView(this,
				R.id.jobTextView);
		ViewUtils.getInstance();
		casesTextView = ViewUtils.findTextView(this,
				R.id.casesTextView);

		ViewUtils.getInstance();
		this.avatarImageView = (AppsCacheImageView) ViewUtils.findView(this,
				R.id.addPhotoButton);

		ViewUtils.getInstance();
		this.shareButton = ViewUtils.findButton(
				this, R.id.shareButton);
		ViewUtils.getInstance();
		this.previewButton = ViewUtils.findButtonAndBindClick(
				this, R.id.previewButton, this);

		ViewUtils.getInstance();
		this.editButton = ViewUtils.findButton(
				this, R.id.editButton);

		ViewUtils.getInstance();
		tagView = (CMTagView) ViewUtils.findView(this, R.id.tagView);
		// The add-tag entry and existing tags report back to onMoreSelected and onArticleSelected.
		tagView.setOnTagChangeListener(this);

		tagView.setShowAddTag(true);
		tagView.setAddLabelMode(true);
		
		ViewUtils.getInstance();
		photoUploadView = (AppsUploadView) ViewUtils.findView(this,
				R.id.userPhotoUploadView);
		// The upload view routes to onClick, where it opens the photo choice only after a record
		// is bound.
		photoUploadView.setOnClickListener(this);
		photoUploadView.setPlaceholder(R.drawable.bjmp_01);
		// Keying the cache by the current member id keeps one member's cached image from showing
		// for another.
		photoUploadView.setCacheKey(LoginSession.getCurrentMemberId(this));

		// Hidden until bindArticle has data, so an empty form is never shown.
		containerScrollView.setVisibility(View.GONE);
		

		ViewUtils.getInstance();
		// Bound with a null click listener. Only the keyboard listener is attached afterwards.
		final KeyboardListenRelativeLayout rootLayout = (KeyboardListenRelativeLayout) ViewUtils
				.findRelativeLayoutAndBindClick(this,R.id.rootLayout, null);

		rootLayout.setKeyboardListener(new NoOpViewCallback(
				CMSessionUserInfoEditing4CreatorActivity.this));
		
		ViewUtils.getInstance();
		finishTipLayout = ViewUtils.findLinearLayout(this, R.id.finishTipLayout);
		// The completion tip stays hidden until onSaveComplete is called with doFinish false.
		finishTipLayout.setVisibility(View.GONE);
		
		ViewUtils.getInstance();
		laterButton = ViewUtils.findButton(this, R.id.laterButton);
		
		ViewUtils.getInstance();
		navRightButtonView = ViewUtils.findView(this, R.id.nav_rightButton_layout);
		
		ViewUtils.getInstance();
		finishTipLayout1 = ViewUtils.findLinearLayout(this, R.id.finishTipLayout1);
		ViewUtils.getInstance();
		finishTipLayout2 = ViewUtils.findLinearLayout(this, R.id.finishTipLayout2);
		ViewUtils.getInstance();
		finishTipLayout3 = ViewUtils.findLinearLayout(this, R.id.finishTipLayout3);
		
		// The three tip rows and the later button share one listener, separate from the form's row
		// listener.
		TabBarClickListener tbListener = new TabBarClickListener(this);
		finishTipLayout1.setOnClickListener(tbListener);
		finishTipLayout2.setOnClickListener(tbListener);
		finishTipLayout3.setOnClickListener(tbListener);
		this.laterButton.setOnClickListener(tbListener);

		// One listener handles the remaining form rows, the avatar, the touch area and the right
		// navigation area, which holds the save button.
		UserInfoEditClickListener uiEditListener = new UserInfoEditClickListener(this);
		this.editButton.setOnClickListener(uiEditListener);
        this.shareButton.setOnClickListener(uiEditListener);
        this.avatarImageView.setOnClickListener(uiEditListener);
        this.touchLayout.setOnClickListener(uiEditListener);
        nameLayout.setOnClickListener(uiEditListener);
        this.sexLayout.setOnClickListener(uiEditListener);
        this.cityLayout.setOnClickListener(uiEditListener);
        this.schoolLayout.setOnClickListener(uiEditListener);
        this.creatorSkillLayout.setOnClickListener(uiEditListener);
        this.creatorStateLayout.setOnClickListener(uiEditListener);
        this.creatorExpLayout.setOnClickListener(uiEditListener);
        this.consultorExpLayout.setOnClickListener(uiEditListener);
        this.consultorLingyuLayout.setOnClickListener(uiEditListener);
        navRightLayout.setOnClickListener(uiEditListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume until a bind succeeds. After that, returning from a picker keeps
		// the user's unsaved edits instead of overwriting them with server data.
		if(this.memberArticle==null){
			loadArticle(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Requests the current member's record by id. The response is handled by
	 * SaveResultHttpListener, which gets the showLoading flag. With showLoading false the visible
	 * form and its edits stay on screen during a refresh.
	 */
	public void loadArticle(boolean showLoading) {
    	// No "detail" extra means nothing is ever requested.
    	if(this.initialArticle==null)return;
    	
    	// A request already in flight causes this call to be dropped, not queued.
    	if(this.httpRequest.isBusy()) {
			return;	
		}
		if(showLoading) {
	    	this.containerScrollView.setVisibility(View.GONE);
		}
		
		if(showLoading) {
			showLoading2( this);
		}
		
		// Always fetches the logged-in member, whatever record was passed in the intent.
		String memberId = LoginSession.getCurrentMemberId(this);
		Map<String,String> params = new HashMap<String, String>();
		params.put("id",memberId);
		String url = "v32/visitor/member/get.htm";
		// The URL is passed twice: once as the endpoint and once as the last argument of postForm.
		this.httpRequest.postForm(new SaveResultHttpListener(this,showLoading),url, params, url);
		
	}
	
	
	
	/**
	 * Entries are separated by "##~##" and fields within an entry by "~~#~~". Field 0 is the
	 * company, 1 the position and 3 the date; field 2 is not shown. For example
	 * "A~~#~~Dev~~#~~x~~#~~2015##~##B~~#~~Ops" renders as "Dev A-2015" and "Ops B-" on two
	 * lines. An entry with fewer than four fields gets an empty date.
	 */
	private void showWorkCases(final String cases){
		// 每条履历以 "##~##" 分隔，条目内各字段以 "~~#~~" 分隔
		String[] ss = AppUtils.isNullOrEmpty(cases) ? null : cases.split("##~##");
		// Lines are built up in result; casestr starts as result so a skipped entry leaves the
		// text unchanged.
		String result = "";
		if(ss != null){
			for(String s : ss){
				String casestr = result;
				// Neither separator contains regex metacharacters, so split matches them
				// literally. Trailing empty pieces are dropped, but an empty entry in the middle,
				// as in "A##~####~##B", still produces a " -" line.
				String[] caseArr = s.split("~~#~~");
				if(caseArr!=null){
					String companyName = "";
					String date = "";
					String zhiwei = "";
					if(caseArr.length>0){
						companyName = caseArr[0];
					}
					if(caseArr.length>1){
						zhiwei = caseArr[1];
					}
					if(caseArr.length>3){
						date = caseArr[3];
					}
					
					// Missing fields stay empty, so an entry holding only a company "A" renders as
					// " A-".
					casestr = zhiwei+" "+companyName+"-"+date;
					
					// The newline is added only after the first line, so the text has no leading
					// blank line.
					if(!AppUtils.isNullOrEmpty(result)){
						casestr = result + "\n" + casestr;
					}
				}
				
				result = casestr;
				
			}
		}
		
		// An empty or null cases string shows the placeholder. saveProfile rejects casesText when
		// it equals this same placeholder text.
		if(AppUtils.isNullOrEmpty(result)){
			result = "暂无工作履历";
		}
		
		this.casesTextView.setText(result);
		
	}
	
	/**
	 * Parses the JSON off the main thread with CreatorInfoPageListParseTask. The parsed result
	 * goes to CreatorInfoArticleMapCallback, which receives the same showLoading flag, URL and
	 * JSON.
	 */
	public void runUploadTask(boolean showLoading, String url, String json) {
		AsyncTaskRunner.runAsync(new CreatorInfoPageListParseTask(this, json),	new CreatorInfoArticleMapCallback(this, showLoading,url, json));
	}

	@Override
	public void onClick(View v) {
		  // Briefly disables the tapped view so a double tap cannot start two pickers or two
		  // saves.
		  AppUtils.disableViewTemporarily(v);
		  
		  // Opens a single-choice position list seeded with the current text. The result comes
		  // back as request 222 with "memberJob" and "memberJob:id".
		  if (v == this.positionLayout) {
			  Intent intent = new Intent(CMSessionUserInfoEditing4CreatorActivity.this,CMFilterTypeListActivity.class);
				intent.putExtra("from", "memberJob");
				intent.putExtra("limit", 1);
				intent.putExtra("type", 0);
				intent.putExtra("radio", false);
				intent.putExtra("loadType", "memberJob");
				intent.putExtra("title", "您的职位");
				intent.putExtra("defaultText", this.jobTextView.getText().toString());
				startActivityForResult(intent, 222);
		  }else if (v == this.casesLayout) {
			  	// Passes the raw encoded string, not the rendered text, so the editor gets every
			  	// field, including the hidden third field of each entry.
			  	Intent intent = new Intent(CMSessionUserInfoEditing4CreatorActivity.this,CMFilterWorkCasesActivity.class);
			  	intent.putExtra("cases",this.casesText);
				startActivityForResult(intent, 444);
				
		  }else if(v == this.previewButton){
			  // Preview is reached by saving with preview true. onSaveComplete then opens the
			  // detail screen.
			  saveProfile(true);
			  
		  }else if (v == this.photoUploadView) {
			  // Before the first bind no photo choice is offered, because uploads and saves need
			  // the loaded record.
			  if(this.memberArticle!=null){
				  this.openPhotoChoice();
			  }
			  
		  }else if (v == emailLayout) {
			  // Request 555 returns the edited address under "email".
			  Intent intent = new Intent(CMSessionUserInfoEditing4CreatorActivity.this,CMFilterEmailActivity.class);
			  intent.putExtra("email",emailTextView.getText().toString()); 
			  startActivityForResult(intent, 555);
		  }
		 
	}

	
	
	
	/**
	 * Opens filter 29 as an action chooser. onActivityResult request 29 maps index 0 to the camera
	 * and index 1 to the gallery.
	 */
	public void openPhotoChoice(){
		Intent intent = new Intent(this, CMFilterActivity.class);
		intent.putExtra("filter", 29);
		intent.putExtra("radio", false);
		intent.putExtra("title", "选择操作");
		this.startActivityForResult(intent,29);
	}

	@Override
	public void didSelectImage(Bitmap bitmap, String path) {
		// Uploads at 55 dp square with the same 0.05 offset that bindArticle uses to show the
		// existing photo, so a new image matches the old one's framing.
		this.photoUploadView.uploadFile(path, "0", new int[]{DensityUtils.dipToPx(this,55f),DensityUtils.dipToPx(this,55f)} ,0.05f);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers return nothing, and every field keeps its current value.
		if(resultCode == RESULT_OK) {
			if(requestCode == 1) {// 所在城市
				
				String value = data.getExtras().getString("valueStr");
				
				this.cityTextView.setText(value);
				
			}else if(requestCode == 7) {// 性别设置

				String value = data.getExtras().getString("key");
				
				this.sexTextView.setText(value);
				
			}else if(requestCode == 9) {// 从业经验
				String value = data.getExtras().getString("key");
				this.creatorExpTextView.setText(value);
				
			}else if(requestCode == 8) {// 职业特长
				String value = data.getExtras().getString("CMUserDetailActivity_Skill");
				String lingyuId = data.getExtras().getString("CMUserDetailActivity_Skill:id");
				
				this.creatorSkillTextView.setText(value);
				
				// Request 8 and request 6666 both write categoryIds, so whichever finishes last
				// decides the "category" value sent on save.
				this.categoryIds = lingyuId;

			}else if(requestCode == 6666) {// 擅长领域
				String value = data.getExtras().getString("CMUserDetailActivity_Lingyu");
				String lingyuId = data.getExtras().getString("CMUserDetailActivity_Lingyu:id");
				
				this.consultorLingyuTextView.setText(value);
				this.categoryIds = lingyuId;

			}else if(requestCode == 7777) {
				String value = data.getExtras().getString("key");
				this.consultorExpTextView.setText(value);
				
			}else if(requestCode == 27) {// 目前状态
				String value = data.getExtras().getString("key");
				this.creatorStateTextView.setText(value);
				
			}else if(requestCode == 29) {// 图片选择
				
				// Index 0 starts the camera and 1 the gallery, both at 160 by 160. Any other index
				// does nothing.
				Integer index = (Integer)data.getExtras().get("index");
				if(index.intValue() == 0){// 相机拍照
					this.photoPending = true;
					super.doTakePhoto(160, 160);
					
				}else if(index.intValue() == 1){// 从相册选择
					this.photoPending = true;
					super.doSelectPhoto2(160, 160);
				}
				
			}else if(requestCode == 5555) {// 毕业院校
				// The school name goes to the visible TextView and its id to schoolIdTextView.
				// saveProfile sends both TextViews' text as schoolName and schoolId.
				String value = data.getExtras().getString("valueStr");
				String lingyuId = data.getExtras().getString("value");
				String schoolName = value + " | " + lingyuId;
				
				this.schoolTextView.setText(value);
				this.schoolIdTextView.setText(lingyuId);
			}else if(requestCode == 222) {// 职位
				String value = data.getExtras().getString("memberJob");
				String valueId = data.getExtras().getString("memberJob:id");
				this.jobTextView.setText(value);
				// Only the id is kept in eJob. The TextView shows the name and is used for the
				// length check.
				this.eJob = valueId;
			}else if(requestCode == 444) {// 工作经历
				// Stores the raw string first, then renders it, so the saved value is the editor's
				// output and not the display text.
				this.casesText = (String) data.getExtras().get("result");
				showWorkCases(this.casesText);
			}else if (requestCode == 555) {
				String value = data.getExtras().getString("email");
				emailTextView.setText(value);
			}
		}
		
		
		
	   
	}

	@Override
	public void playWhenDownloadDidFinish(String url,boolean succeeded, boolean cancelled) {
		
	}

	@Override
	public void onCancelLoadingDialog2() {
		// When the user cancels the loading dialog, the inherited requester is marked finished so
		// isBusy does not block the next loadArticle.
		this.httpRequest.markFinished();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Binds a loaded record into the form and sets visibility by member type. A null article is
	 * ignored, so memberArticle stays null and onResume will try again. The map's "tags" entry,
	 * when present, is cast to a list of AppsArticle and fills the tag view.
	 */
	public void bindArticle(AppsArticle article,Map map) {

		if(article!=null) {
			memberArticle = article;
			this.containerScrollView.setVisibility(View.VISIBLE);
			this.initRightListener(false);
			
			String memberName = article.getMemberName();
			String sex = CodeConverter.genderToText(article.getSex());
			String area = article.getMemberArea();
			String categorys = article.getCategorysStr();
			String exp = CodeConverter.experienceToText(article.getExperience());
			// Both exp and scale come from the same experience code, rendered two ways.
			// saveProfile maps it back with scaleToCode for type "3" and experienceToCode
			// otherwise.
			String scale = CodeConverter.scaleToText(article.getExperience());
			
			String memberType	= article.getMemberType();
			String ptype		= CodeConverter.businessStatusToText(article.getPtype());
			String schoolId 	= article.getSchoolId();
			String schoolName 	= article.getSchoolName();
			String phone 		= article.getPhone();
			String email 		= article.getEmail();
			String eJobStr 		= article.geteJobStr();
			String eJob 		= article.geteJob();
			String company 		= article.getCompany();
			String content 		= article.getContent();
			
			String cases 		= article.getCases();
			// These fields hold values sent on save that no TextView carries back: the position id
			// and the raw cases string.
			this.eJob			= eJob;
			this.casesText 		= cases;
			
			// The two branches differ only in the company hint.
			if(AppUtils.isEqualTrimmed(memberType, "3")){
				
				this.companyEditText.setHint("请填写公司");
				this.jobTextView.setHint("目前或曾经职位");
				this.contentEditText.setHint("说您的特长吧，比如曾做出过什么惊人的业绩，或者最擅长什么；如果您准备创业，也可以说说你想加盟怎样的项目或团队等，注意不要超过200字哦");
				
			}else{
				this.companyEditText.setHint("请填写公司或实习单位");
				this.jobTextView.setHint("目前或曾经职位");
				this.contentEditText.setHint("说您的特长吧，比如曾做出过什么惊人的业绩，或者最擅长什么；如果您准备创业，也可以说说你想加盟怎样的项目或团队等，注意不要超过200字哦");
			}
			this.photoUrl = article.getMemberImg();
			// categoryIds is seeded from the record, so saving without opening a skill picker
			// resends the stored categories.
			this.categoryIds = article.getCategorys();
			this.columnId = article.getColumnId();
			this.memberId = article.getMemberId();
			
			// The existing photo becomes the upload view's current file. This is what lets
			// saveProfile's getUploadedUrl check pass without a new upload.
			this.photoUploadView.setCurrentFilePath(this.photoUrl);
			this.photoUploadView.showImageWithOffset(new int[]{DensityUtils.dipToPx(CMSessionUserInfoEditing4CreatorActivity.this,55f),DensityUtils.dipToPx(CMSessionUserInfoEditing4CreatorActivity.this,55f)} ,0.05f);
			this.userNameEditText.setText(memberName);
			
			this.sexTextView.setText(sex);
			this.cityTextView.setText(area);
			this.schoolTextView.setText(AppUtils.nullToEmpty(schoolName));
			this.schoolIdTextView.setText(AppUtils.nullToEmpty(schoolId));
			this.creatorSkillTextView.setText(categorys);
			this.creatorExpTextView.setText(exp);
			this.creatorStateTextView.setText(ptype);
			this.consultorExpTextView.setText(scale);
			this.consultorLingyuTextView.setText(categorys);

			this.phoneEditText.setText(AppUtils.nullToEmpty(phone));
			this.emailTextView.setText(AppUtils.nullToEmpty(email));
			this.companyEditText.setText(AppUtils.nullToEmpty(company));
			this.jobTextView.setText(AppUtils.nullToEmpty(eJobStr));
			this.contentEditText.setText(AppUtils.nullToEmpty(content));
		
			// 初始化界面
			this.creatorSkillLayout.setVisibility(View.GONE);
			// All type-specific rows are hidden first. Only type "2" shows the creator rows and
			// only "3" the consultor rows; any other type shows neither.
			this.creatorStateTextView.setVisibility(View.GONE);
			this.creatorExpLayout.setVisibility(View.GONE);
			this.creatorStateLayout.setVisibility(View.GONE);
			
			this.consultorExpLayout.setVisibility(View.GONE);
			this.consultorLingyuLayout.setVisibility(View.GONE);
			
			if(AppUtils.isEqualTrimmed("2", memberType)){
				this.creatorStateTextView.setVisibility(View.VISIBLE);
				this.creatorSkillLayout.setVisibility(View.VISIBLE);
				this.creatorExpLayout.setVisibility(View.VISIBLE);
				this.creatorStateLayout.setVisibility(View.VISIBLE);
				
			}else if(AppUtils.isEqualTrimmed("3", memberType)){
				this.consultorExpLayout.setVisibility(View.VISIBLE);
				this.consultorLingyuLayout.setVisibility(View.VISIBLE);
				
			}
			
			// Rendered after casesText is set above, so the list reflects the loaded record.
			showWorkCases(this.casesText);
			// If the login account is a valid phone number, the phone field is locked; otherwise
			// it stays editable.
			if(AppUtils.isValidPhone(LoginSession.getCurrentUser(this))){
				this.phoneEditText.setEnabled(false);
			}
			else
				this.phoneEditText.setEnabled(true);
			if(map.get("tags")!=null){
				List<AppsArticle> list = (List<AppsArticle>) map.get("tags");
				this.tagView.setArticles(list);
			}
		}
	}

	/**
	 * 保存完成后刷新资料，并根据参数打开资料预览界面或给出提示
	 * @param memberId 用户id
	 * @param preview true,预览；false,不预览
	 * @param doFinish true,提示已完善资料；false,显示完善提示层
	 */
	@SuppressLint("NewApi")
	public void onSaveComplete(String memberId,boolean preview,boolean doFinish) {
		
		// Refreshes quietly, with showLoading false, so the form stays visible. It also refreshes
		// the message count for the current member.
		loadArticle(false);
		ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(CMSessionUserInfoEditing4CreatorActivity.this),true,null);
		
		if(preview) {// 预览
			Intent intent = new Intent(CMSessionUserInfoEditing4CreatorActivity.this,CMResourceDetailActivity.class);
			// If no record is bound, a stub carrying only the given member id and the session's
			// member type is sent as "detail".
			if(this.memberArticle!=null)
				intent.putExtra("detail", this.memberArticle);
			else{
				String currentMemberType = LoginSession.getCurrentMemberType(this);
				AppsArticle memberArticle = new AppsArticle();
				memberArticle.setMemberId(memberId);
				memberArticle.setMemberType(currentMemberType);
				intent.putExtra("detail", memberArticle);
			}
			
			intent.putExtra("fromMe",true);
			
			CMSessionUserInfoEditing4CreatorActivity.this.startActivity(intent);
			
		}else if(!doFinish) {
			
			// Shows the completion tip and makes the save button invisible and unclickable, so it
			// cannot be tapped while the tip is up.
			this.finishTipLayout.setVisibility(View.VISIBLE);
			this.navRightButtonView.setAlpha(0);
			this.navRightButtonView.setClickable(false);
			
		}else{
			showBackAlert("恭喜你已完善资料！");
		}
	}

	@Override
	public void uploadDidSuccess(String url,String imageUrl) {
		// Stores the new URL and reloads the avatar, keyed by member id like the upload view's
		// cache.
		this.photoUrl = url;
		this.avatarImageView.loadImage(photoUrl, 0, 0.05f,LoginSession.getCurrentMemberId(this));
		
	}

	
	/**
	 * 保存个人中心资料
	 */
	public void saveProfile(boolean preview) {
		// Checks run in order, and the first failure shows one toast and returns. For type "3" the
		// field and consultant-experience rows are required; for any other type the skill,
		// experience and state rows are. Content is optional but limited to 200. Example: a type
		// "2" member with an empty state row passes every earlier check and stops at "please
		// choose current status".
		String currentMemberType = this.memberArticle.getMemberType();
		
		String un 		= userNameEditText.getText().toString();
		String lingyu 	= consultorLingyuTextView.getText().toString();
		String exp 		= creatorExpTextView.getText().toString();
        String sex 		= sexTextView.getText().toString();
        String city 	= cityTextView.getText().toString();
        String school 	= schoolTextView.getText().toString();
        String company 	= companyEditText.getText().toString();
        String job		= jobTextView.getText().toString();
        String phone  	= phoneEditText.getText().toString();
        String email 	= emailTextView.getText().toString();
        String tese 	= creatorSkillTextView.getText().toString();
        String ptype	= creatorStateTextView.getText().toString();
        String content	= contentEditText.getText().toString();
        // An upload still in progress blocks saving, so a half-uploaded avatar URL cannot be sent.
        if(this.photoUploadView.isUploading()){
        	ToastHelper.showMessage(CMSessionUserInfoEditing4CreatorActivity.this, "头像正在上传中，请稍候...");
        	return;
        }
        // An avatar is required: either bound from the record or newly uploaded.
        if(AppUtils.isNullOrEmpty(this.photoUploadView.getUploadedUrl())) {
			ToastHelper.showMessage(this, "请上传您的头像");
			return;
		}
        if(AppUtils.isNullOrEmpty(un) ) {
			ToastHelper.showMessage(this, "请填写您的真实姓名");
			return;
		}
        
        // AppUtils.getCharCount sets the limits for name (6), company (30), job (20) and content
        // (200).
        if ( AppUtils.getCharCount(un) > 6 ) {
			ToastHelper.showMessage(this, "最多6字，必须真实姓名");
			return;
		}
        
        if (un.contains("星桥汇")) {
        	ToastHelper.showMessage(this, "亲你就不能换一个姓名吗？");
			return;
		}
        
		if(AppUtils.isNullOrEmpty(sex) ) {
			ToastHelper.showMessage(this, "请选择性别");
			return;
		}
		if(AppUtils.isNullOrEmpty(city)) {
			ToastHelper.showMessage(this, "请选择您所在地区");
			return;
		}
			
		if(AppUtils.isNullOrEmpty(school)) {
			ToastHelper.showMessage(this, "请选择您毕业学校");
			return;	
		}
		
		if(AppUtils.isNullOrEmpty(company)) {
			ToastHelper.showMessage(this, "请填写公司");
			return;	
		}
		if(AppUtils.getCharCount(company) > 30) {
        	ToastHelper.showMessage(this, "公司名称不能超过30个字");
			return;
        }
		if(AppUtils.isNullOrEmpty(job)) {
			ToastHelper.showMessage(this, "请填写职位");
			return;	
		}
		if(AppUtils.getCharCount(job) > 20) {
        	ToastHelper.showMessage(this, "职位不能超过20个字");
			return;
		}
		
		// Type "3" is checked against the consultor rows; every other type against the creator
		// rows.
		if(AppUtils.isEqualTrimmed("3", currentMemberType)){
			if(AppUtils.isNullOrEmpty(lingyu)) {
				ToastHelper.showMessage(this, "请选择擅长领域");
				return;	
			}

			if(AppUtils.isNullOrEmpty(consultorExpTextView.getText().toString())) {
				ToastHelper.showMessage(this, "请选择从业经验");
				return;
			}
		
		} else{
			if(AppUtils.isNullOrEmpty(tese)) {
				ToastHelper.showMessage(this, "请选择职业特长");
				return;	
			}
			
			if(AppUtils.isNullOrEmpty(exp)) {
				ToastHelper.showMessage(this, "请选择工作经验");
				return;
			}
		
			if(AppUtils.isNullOrEmpty(ptype)) {
	        	ToastHelper.showMessage(this, "请选择目前状态");
				return;
			}
		}
		
       
		if(AppUtils.isNullOrEmpty(phone)) {
			ToastHelper.showMessage(this, "请填写联系号码");
			return;	
		}
		if(AppUtils.isNullOrEmpty(email)) {
			ToastHelper.showMessage(this, "请填写常用邮箱");
			return;
		}
		if(!AppUtils.isValidEmail(email)) {
			ToastHelper.showMessage(this, "邮箱格式不正确");
			return;
		}
		// Reads the raw casesText, not the TextView, so the rendered placeholder cannot count as
		// filled.
		if(AppUtils.isNullOrEmpty(casesText) || AppUtils.isEqualTrimmed(casesText, "暂无工作履历")) {
			ToastHelper.showMessage(this, "请填写工作履历");
			return;
		}
		// Content may be empty; only its length is limited.
		if(!AppUtils.isNullOrEmpty(content) && AppUtils.getCharCount(content) > 200) {
			ToastHelper.showMessage(this, "经历介绍不能超过200字");
			return;
		}
	
		if(this.memberArticle!=null) {
			
			// The loading dialog is shown before building parameters. The request's listener gets
			// the preview flag and the pre-save isInfoFinished state.
			showLoading2(this, "保存中...");
			
			// Name, sex, city and both experience fields are trimmed before sending. Phone, email,
			// company and content are sent as typed.
			String name 		= userNameEditText.getText().toString().trim();
			String sex2 		= sexTextView.getText().toString().trim();
	        String city2 		= cityTextView.getText().toString().trim();
	        String state 		= creatorExpTextView.getText().toString().trim();
	        String scale 		= consultorExpTextView.getText().toString().trim();
	        String ptype2		= creatorStateTextView.getText().toString().trim();
	        String content2		= contentEditText.getText().toString();
	        String aphone  		= phoneEditText.getText().toString();
	        String amail 		= emailTextView.getText().toString();
	        String company2 	= companyEditText.getText().toString();
	        
			Map<String,String> params = new HashMap<String, String>();        
			params.put("memberName",name);
			params.put("memberImg",this.photoUploadView.getUploadedUrl());
			// Display texts are converted back to codes through CodeConverter, the reverse of the
			// conversions in bindArticle.
			params.put("sex",CodeConverter.genderToCode(sex2));
			params.put("memberArea",city2);
			params.put("category",this.categoryIds);
			params.put("id",LoginSession.getCurrentMemberId(CMSessionUserInfoEditing4CreatorActivity.this));
			params.put("content",content2);
			
			// Type "3" sends experience through scaleToCode. All other types send
			// experienceToCode, a fixed columnId of "62" and ptype.
			if(AppUtils.isEqualTrimmed("3", this.memberArticle.getMemberType())){
				params.put("experience",CodeConverter.scaleToCode(scale));
			}else{
				params.put("experience",CodeConverter.experienceToCode(state));
				params.put("columnId", "62");
				params.put("ptype", CodeConverter.businessStatusToCode(ptype2));
			}
			
			// School name and id come from the two TextViews that the request-5555 result and
			// bindArticle fill.
			params.put("schoolName",this.schoolTextView.getText().toString());
			params.put("schoolId",this.schoolIdTextView.getText().toString());

			params.put("phone", aphone);
			params.put("email", amail);
			params.put("company", company2);	
			params.put("eJob", eJob);
			
			params.put("cases",this.casesText);
			// "perfect" is "1" only when isProfileComplete finds every required field non-empty,
			// checked on the form as it stands.
			params.put("perfect",this.isProfileComplete() ? "1" : "0");
			params.put("dateVersion",AppUtils.getString2(this,R.string.app_version));
			// This request always sends "1" for isInfoFinished. ArticleManager's flag is read
			// below, before the save, and passed to the listener instead.
			params.put("isInfoFinished", "1");
			
			boolean isInfoFinished = ArticleManager.getInstance(this).isInfoFinished();
			
			// Goes through the inherited httpRequest with no isBusy check, unlike loadArticle.
			httpRequest.postForm(new ArticleSaveHttpListener(this,preview,isInfoFinished),"v32/visitor/member/update.htm", params, "v32/visitor/member/update.htm");
		}
	}
	
	/**
	 * 资料是否填写完整
	 */
	public boolean isProfileComplete(){
		// Both branches require city, name, sex, phone, email, company, job, an uploaded photo and
		// casesText. Type "3" also needs the school id and the two consultor rows. Other types
		// need the school name and the three creator rows. So a type "3" member with a school name
		// but an empty schoolIdTextView counts as incomplete.
		String currentMemberType = this.memberArticle.getMemberType();
		
		if(AppUtils.isEqualTrimmed(currentMemberType, "3")){
			return !AppUtils.isNullOrEmpty(this.cityTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.userNameEditText.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.sexTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.schoolIdTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.consultorExpTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.consultorLingyuTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.phoneEditText.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.emailTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.companyEditText.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.jobTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.photoUploadView.getUploadedUrl())
				&& !AppUtils.isNullOrEmpty(this.casesText);
		}
		else{
			return !AppUtils.isNullOrEmpty(this.cityTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.userNameEditText.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.sexTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.schoolTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.creatorSkillTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.creatorExpTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.creatorStateTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.phoneEditText.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.emailTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.companyEditText.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.jobTextView.getText().toString())
				&& !AppUtils.isNullOrEmpty(this.photoUploadView.getUploadedUrl())
				&& !AppUtils.isNullOrEmpty(this.casesText);
		}
		
		
	}
	
	
	
	/**
	 * Reopens the add-tag prompt with earlier text filled in. TagInputConfirmListener receives the
	 * EditText and reads it when "add" is pressed.
	 */
	public void showAddTagDialog(String content){
		
		final EditText tagEdit = new EditText(this);
	    tagEdit.setHint("最多5个汉字或10个字符");
	    tagEdit.setText(content);
		AlertDialog.Builder  builder =new AlertDialog.Builder(this);   
		 builder.setTitle("添加标签").setView(tagEdit);

		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("添加", new TagInputConfirmListener(this,tagEdit));
		
		AlertDialog  dialog=builder.create();   
		dialog.show();
	}

	/**
	 * Creates a tag on the bound profile, memberId, posted by the current member, cMemberId. A
	 * call made while apiClient is busy is dropped silently.
	 */
	public void createTag(String content) {
		if(this.apiClient.isBusy()) {
			return;
		}
		showLoading2( this,"提交中...");
		
		Map<String,String> params = new HashMap<String, String>();  
		params.put("memberId",this.memberArticle.getMemberId());
		params.put("cMemberId",LoginSession.getCurrentMemberId(CMSessionUserInfoEditing4CreatorActivity.this));
		params.put("content", content);
		String url = "v32/member/tags/create.htm";
		this.apiClient.postForm(new TagSaveHttpListener(this,content),url, params, url);
	}

	/**
	 * Deletes by tag id. The article goes to ArticleDeleteHttpListener, which is told which tag
	 * the response concerns.
	 */
	public void deleteTag(AppsArticle article, String tagId) {
		if(this.apiClient.isBusy()) {
			return;
		}
		
		showLoading2( this,"删除中...");
		
		Map<String,String> params = new HashMap<String, String>();
		params.put("id", tagId);
		
		String url = "v32/member/tags/delete.htm";
		this.apiClient.postForm(new ArticleDeleteHttpListener(this,article),url, params,url);
		
	}

	
	@Override
	public void onMoreSelected() {
		
		if(LoginSession.isLoggedIn(this)) {
			if(this.tagView.isFull()){
				showAlert("已经超过10个标签啦，超额罚款哦^_^","确定");
				return;
			}
			final EditText tagEdit = new EditText(this);
		    tagEdit.setHint("最多5个汉字或10个字符");
			AlertDialog.Builder  builder =new AlertDialog.Builder(this);   
			 builder.setTitle("添加标签").setView(tagEdit);

			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("添加", new TagInputListener(this,tagEdit));
			
			AlertDialog  dialog=builder.create();   
			dialog.show();
		}
	}
	
	@Override
	public void onArticleSelected(AppsArticle article) {
		if(LoginSession.isLoggedIn(this)) {
			String tagName = article.getContent();
			String tagId = article.getId();
			
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.setDefaultTitle();
			builder.setMessage("是否删除标签："+tagName+"？");
			builder.setConfirmButton("删除", new ArticleDialogConfirmListener(this,article,tagId));
			builder.setCancelButton("取消", new CancelDialogListener(this));
			
			builder.create().show();
		}
	}
	
	 /**
	  * Shown when a tag already exists. "Re-add" goes to DismissAndSaveTagListener with the tag
	  * text; cancel only dismisses.
	  */
	 public void showDuplicateTagDialog(String tag){
   	    CustomDialogBuilder builder = new CustomDialogBuilder(this);
   	    builder.setDefaultTitle();
   	    builder.setMessage("该标签已存在");
   		
   	    builder.setConfirmButton("重新添加", new DismissAndSaveTagListener(this,tag));
   		builder.setCancelButton("取消", new DismissOnlyDialogListener(this));
   		builder.create().show();
   	 }
}
