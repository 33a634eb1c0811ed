/*
 * Lets the signed-in member edit a business card. onCreate uses the session's member type to
 * decide whether the user already owns a card, and shows no extra panel, containerLayout1 or
 * containerLayout2 to match. For owners, onResume fetches the card once, and showCard copies it
 * into the form fields. Sending and checking the phone code go through requestClient, while
 * loading and saving use the inherited httpRequest. submitCard validates the form and posts it
 * together with memberImageUrl, which comes from the cache, the loaded card or an avatar upload.
 * After a save, afterSave marks the member as a card owner and reloads the card.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.Md5Utils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMSessionCardInfoEditingActivity extends CMRootActivity implements View.OnClickListener {
	private Button previewButton;
	private Button nextButton;
	Button codeButton;
	private Button shareButton;
	private RelativeLayout showLayout;
	private LinearLayout photoLayout;
	LinearLayout codeLayout;
	private LinearLayout rightButtonLayout;
	
	private TextView topTipTextView;
	private ImageView catImageView;
	
	private EditText nameEditText;
	private EditText emailEditText;
	private EditText wechatEditText;
	private EditText companyEditText;
	private EditText jobEditText;
	
	private EditText addressEditText;
	private EditText propagandaEditText;
	
	private TextView showTextView;
	
	private EditText phoneEditText;
	private EditText codeEditText;
	
	private AppsCacheImageView photoImageView;
	
	ScrollView containerLayout1;
	ScrollView containerLayout2;
	
	private HttpRequester requestClient = null;
	private AppsArticle originalArticle = null;
	/**
	 * Card last passed to showCard. It is null until the first load and is cleared again by
	 * afterSave, and onResume uses that null to decide whether to fetch.
	 */
	private AppsArticle cardArticle = null;
	
	/**
	 * Lowered by one on each doUpdate call, starting from 60.
	 */
	int countdown = 60;
	private String pendingText = "";
	
	/**
	 * Both flags are fixed in onCreate and together choose which container is visible. isDelegated
	 * can only become true for non-owners.
	 */
	private boolean isCardOwner = false;
	private boolean isDelegated = false;
	
	// 名片头像
	private String memberImageUrl = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_card_info_editing);
		
		requestClient = new HttpRequester(this);
		
		// The user is an owner only when the session's MType trims to "1". A non-owner counts as
		// delegated when the current user string passes the phone check.
		if (!AppUtils.isEqualTrimmed(LoginSession.getCurrentMType(this), "1")) {
			isCardOwner = false;
			if (AppUtils.isValidPhone(LoginSession.getCurrentUser(this))) {
				isDelegated = true;
			}
		} else {
			isCardOwner = true;
		}
		
		super.initBackListener(false);
		super.setNavigationBarTitle("编辑名片");
		
		this.initRightListener(true, "保存");
		
		rightButtonLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.nav_rightButton_layout,this);		
		containerLayout1 = ViewUtils.getInstance().findScrollView(this, R.id.containerLayout1);
		containerLayout2 = ViewUtils.getInstance().findScrollView(this, R.id.containerLayout2);
		photoLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.photoLayout,this);
		codeLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.codeLayout);
		
		showLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.showLayout,this);
		
		phoneEditText = ViewUtils.getInstance().findEditText(this, R.id.phoneEditText);
		codeEditText = ViewUtils.getInstance().findEditText(this, R.id.codeEditText);
		codeButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.codeButton, this);
		nextButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.nextButton, this);
		previewButton = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.previewButton,this);
		shareButton = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.shareButton,this);
		
		nameEditText = ViewUtils.getInstance().findEditText(this, R.id.nameEditText);
		emailEditText = ViewUtils.getInstance().findEditText(this,R.id.emailEditText);
		wechatEditText = ViewUtils.getInstance().findEditText(this,R.id.wechatEditText);
		companyEditText = ViewUtils.getInstance().findEditText(this,	R.id.companyEditText);
		jobEditText = ViewUtils.getInstance().findEditText(this,R.id.jobEditText);

		addressEditText = ViewUtils.getInstance().findEditText(this,R.id.addressEditText);
		propagandaEditText = ViewUtils.getInstance().findEditText(this, R.id.needEditText);
		showTextView = ViewUtils.getInstance().findTextView(this,R.id.showTextView);
		
		topTipTextView = ViewUtils.getInstance().findTextView(this, R.id.topTipTextView);
		photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.photoImageView);
		
		catImageView = ViewUtils.getInstance().findImageView(this, R.id.catImageView);
		// The cat image's background must be an AnimationDrawable or this cast throws. The
		// animation starts as soon as the screen is created.
		AnimationDrawable frameAnimation = (AnimationDrawable) catImageView.getBackground();
		frameAnimation.start();
		
		codeLayout.setVisibility(View.GONE);
		
		// An owner sees neither container here, and showCard reveals containerLayout2 once the
		// card arrives. A plain non-owner gets containerLayout1, and a delegated non-owner gets
		// containerLayout2.
		if (isCardOwner) {
			containerLayout1.setVisibility(View.GONE);
			containerLayout2.setVisibility(View.GONE);			
		} else {
			if (!isDelegated) {
				containerLayout1.setVisibility(View.VISIBLE);
				containerLayout2.setVisibility(View.GONE);
			} else {
				containerLayout1.setVisibility(View.GONE);
				containerLayout2.setVisibility(View.VISIBLE);				
			}
		}
		
		// This reads getCurrentMemberType, not the MType used for ownership. "1" picks the
		// investor greeting, "3" picks the mentor greeting, and any other value picks the default.
		String mType = LoginSession.getCurrentMemberType(this);
		if (AppUtils.isEqualTrimmed(mType, "1")) {
			topTipTextView.setText("亲爱的投资人");
		} else if (AppUtils.isEqualTrimmed(mType, "3")) {
			topTipTextView.setText("亲爱的导师");
		} else {
			topTipTextView.setText("亲爱的创友");
		}
		
		// 默认显示缓存中的头像
		memberImageUrl = ArticleManager.getInstance(this).getMemberImg(LoginSession.getCurrentMemberId(this));
		// The cached image shows until showCard or an upload replaces memberImageUrl.
		photoImageView.loadImage(memberImageUrl, 0, 0.08f,LoginSession.getCurrentMemberId(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Only owners load a card, and only while none is held, so returning to this screen does
		// not refetch a card that is already shown.
		if (isCardOwner) {
			// 如果尚未得到名片信息，则加载名片信息
			if (cardArticle == null) {
				loadCard(true);
			}			
		}
	}
	
	private void loadCard(boolean firstTime) {
		// A busy requester makes this return silently with no retry, so a reload asked for during
		// another httpRequest call is simply skipped.
		if (httpRequest.isBusy()) {
			return;
		}
		
		// Only the first load shows the loading dialog. The reload after a save runs without one.
		if (firstTime) {
			showLoading2(this);
		}
		
		Map<String, Object> valueMap = new HashMap<String, Object>();
		valueMap.put("memberId", LoginSession.getCurrentMemberId(this));

		httpRequest.postForm(new ValidateRequestCallback(this, firstTime), "v3/visitor/member/getCard.htm", valueMap, "v3/visitor/member/getCard.htm");
	}
	
	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		if (view == previewButton) {
			// Preview saves with openDetail true, so afterSave opens the detail screen instead of
			// showing the saved toast.
			this.submitCard(true);
		} else if (view == shareButton) {
			// Sharing is ignored until a card has been loaded into cardArticle.
			if (cardArticle != null) {
				ArticleManager.getInstance(this).shareMember(this,LoginSession.getCurrentMemberId(this), null);
			}
		} else if (view == codeButton) {
			String phone = phoneEditText.getText().toString();			
			
			if (AppUtils.isNullOrEmpty(phone)) {
				ToastHelper.showCenteredMessage(this,"请输入手机号码");				
			} else {
				// While requestClient is busy the tap does nothing, so there is no second send and
				// no toast.
				if (!requestClient.isBusy()) {
					showLoading2(this, "发送中...");
					
					// 手机号加盐后取MD5作为校验值
					String messageKey = Md5Utils.toMd5Hex((phone + "MESSAGE_KEY_SALT").getBytes());
					
					Map<String, Object> valueMap2 = new HashMap<String, Object>();
					valueMap2.put("memberId", LoginSession.getCurrentMemberId(this));
					valueMap2.put("phone", phone);
					valueMap2.put("messageKey", messageKey);
									
					requestClient.postForm(new SendCodeRequestCallback(this),
							"v3/visitor/member/getCaptcha2Ucard.htm",
							valueMap2,
							"v3/visitor/member/getCaptcha2Ucard.htm");
				}
			}
		} else if (view == nextButton) {
			// Only the code is checked for emptiness here. The phone is read again from its field
			// and sent unchecked.
			String code = codeEditText.getText().toString();

			if (AppUtils.isNullOrEmpty(code)) {
				ToastHelper.showCenteredMessage(this,"请输入短信验证码");					
			} else {
				if (!requestClient.isBusy()) {
					showLoading2(this, "验证中...");					
					
					String phone = phoneEditText.getText().toString();
					String captcha = codeEditText.getText().toString();
					// The key is built exactly as in the send branch, so the same phone yields the
					// same key in both requests.
					String messageKey = Md5Utils.toMd5Hex((phone + "MESSAGE_KEY_SALT").getBytes());

					Map<String, Object> valueMap2 = new HashMap<String, Object>();
					valueMap2.put("memberId",LoginSession.getCurrentMemberId(this));
					valueMap2.put("phone", phone);
					valueMap2.put("captcha", captcha);
					valueMap2.put("messageKey", messageKey);
					
					requestClient.postForm(new VerifyCodeRequestCallback(this),
							"v3/visitor/member/checkCaptcha.htm",
							valueMap2,
							"v3/visitor/member/checkCaptcha.htm");
				}
			}			
		} else if (view == this.showLayout) {
			// Request code 31 matches the branch in onActivityResult that copies the returned
			// "key" extra into showTextView.
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 31);
			intent.putExtra("radio", false);
			intent.putExtra("title", "手机显示");
			startActivityForResult(intent, 31);
		} else if (view == photoLayout) {
			// Request code 29 returns an "index" that onActivityResult maps to taking or choosing
			// a photo.
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 29);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择操作");
			startActivityForResult(intent, 29);
		} else if (view == rightButtonLayout) {
			this.submitCard(false);
		}
	}
	
	private void submitCard(boolean openDetail) {
		String name = nameEditText.getText().toString();
		String email = emailEditText.getText().toString();
		String weixin = wechatEditText.getText().toString();
		String company = companyEditText.getText().toString();
		String job = jobEditText.getText().toString();
		String address = addressEditText.getText().toString();
		String propaganda = propagandaEditText.getText().toString();
		
		String show = showTextView.getText().toString();
		
		// The checks run in order and only the first failure is shown, with nothing sent. For
		// example, a seven-character name stops at the six-character limit, even if the email is
		// also bad.
		if (AppUtils.isNullOrEmpty(name)) {
			ToastHelper.showCenteredMessage(this, "请填写您的真实姓名");
		} else if (AppUtils.getCharCount(name) > 6) {
			ToastHelper.showCenteredMessage(this, "真实姓名不能超过6个字");
		} else if (name.contains("蓝鲸坊")) {
			ToastHelper.showMessage(this, "亲你就不能换一个姓名吗？");
		} else if (AppUtils.isNullOrEmpty(email)) {
			ToastHelper.showCenteredMessage(this, "请填写您的邮箱");
		} else if (!AppUtils.isValidEmail(email)) {
			ToastHelper.showCenteredMessage(this, "邮箱格式不正确");
		} else if (AppUtils.isNullOrEmpty(email) ? false
				: !AppUtils.isLengthInRange(email, 0, 40)) {
			ToastHelper.showCenteredMessage(this, "邮箱长度不能超过40个字符");
		} else if (AppUtils.isNullOrEmpty(weixin) ? false
				: !AppUtils.isLengthInRange(weixin, 0, 20)) {
			ToastHelper.showCenteredMessage(this, "微信长度不能超过20个字符");
		} else if (AppUtils.isNullOrEmpty(company) ? false
				: AppUtils.getCharCount(company) > 20) {
			ToastHelper.showCenteredMessage(this, "公司名称不能超过20个字");
		} else if (AppUtils.isNullOrEmpty(job) ? false
				: AppUtils.getCharCount(job) > 10) {
			ToastHelper.showCenteredMessage(this, "担任职务不能超过10个字");
		} else if (AppUtils.isNullOrEmpty(address) ? false
				: AppUtils.getCharCount(address) > 50) {
			ToastHelper.showCenteredMessage(this, "公司地址不能超过50个字");			
		} else if (AppUtils.isNullOrEmpty(show)) {
			ToastHelper.showCenteredMessage(this, "请设置是否显示手机号码");
		} else if (AppUtils.isNullOrEmpty(propaganda) ? false
				: AppUtils.getCharCount(propaganda) > 50) {
			ToastHelper.showCenteredMessage(this, "宣传发布不能超过50个字");
		} else {
			showLoading2(this, "保存中...");
			
			Map<String, Object> valueMap = new HashMap<String, Object>();
			valueMap.put("memberId", LoginSession.getCurrentMemberId(this));
			valueMap.put("uname", nameEditText.getText().toString());
			valueMap.put("address", addressEditText.getText().toString());
			valueMap.put("email", emailEditText.getText().toString());
			valueMap.put("weixin", wechatEditText.getText().toString());
			valueMap.put("company", companyEditText.getText().toString());
			valueMap.put("job", jobEditText.getText().toString());
			valueMap.put("propaganda", propagandaEditText.getText().toString());
			
			// 手机显示
			String showText = "";
			// Maps the picker label to the server code "0", "1" or "2". Any other text is sent as
			// an empty string.
			if (show != null) {
				if (show.equals("对所有人不显示")) {
					showText = "0";
				} else if (show.equals("仅对好友显示")) {
					showText = "1";
				} else if (show.equals("对所有人显示")) {
					showText = "2";
				}
			}

			valueMap.put("show", showText);
			
			// 头像
			valueMap.put("memberImg", memberImageUrl);
			
			httpRequest.postForm(new SaveRequestCallback(this, openDetail), "v3/visitor/member/updateCard.htm", valueMap, "v3/visitor/member/updateCard.htm");			
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void doUpdate() {
		countdown -= 1;
		
		// Each call sends one empty message to refreshHandler, which receives the changed
		// countdown through this activity. No lower bound is enforced here.
		refreshHandler.sendMessage(new Message());		
	}
	
	/**
	 * Created as a field initializer, so it exists before onCreate runs.
	 */
	final Handler refreshHandler = new CountdownHandler(this);
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	
		// Cancelled pickers change nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == 31) {
				String content = intent.getExtras().getString("key");
				this.showTextView.setText(content);
			} else if (requestCode == 29) {
				// The picker must return an "index" extra. Comparing the Integer with an int
				// unboxes it, so a missing value would throw.
				Integer index = (Integer) intent.getExtras().get("index");
				if (index == 0) {
					// Index 0 takes a photo and index 1 picks one. Both request a 160 by 160
					// image, and any other index does nothing.
					doTakePhoto(160, 160);
				} else if (index == 1) {
					doSelectPhoto(160, 160);
				}
			}
		}
	}
	
	@Override
	public void didSelectImage(Bitmap bitmap, String localImageUrl) {
		// Upload type "0". The resulting remote URL arrives in uploadDidSuccess.
		uploadFile(localImageUrl, "0");
	}

	@Override
	public void uploadDidSuccess(String remoteUrl, String filename) {
		// The new URL is only kept locally and displayed until the next submitCard sends it.
		memberImageUrl = remoteUrl;
		
		photoImageView.loadImage(memberImageUrl, 0, 0.08f,LoginSession.getCurrentMemberId(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public final void startUpload(final boolean async, String remoteUrl,
			String localImageUrl) {
		// ArticleTask runs off the main thread, and ArticleResultCallback receives the async flag,
		// remote URL and local path.
		AsyncTaskRunner.runAsync(new ArticleTask(this, localImageUrl),
				new ArticleResultCallback(this, async, remoteUrl, localImageUrl));
	}

	public final void showCard(final AppsArticle session) {
		// A null card leaves the form and cardArticle untouched.
		if (session == null) {
			return;
		}
		
		containerLayout2.setVisibility(View.VISIBLE);
		initRightListener(false);
		cardArticle = session;
		
		String address = session.getAddress();
		String weixin = session.getWeixin();
		String email = session.getEmail();
		
		String uname = session.getUname();
		String memberImg = session.getMemberImg();
		
		String company = session.getCompany();
		String job = session.getJob();
		
		String propaganda = session.getPropaganda();
		String show = session.getShow();
		
		// 手机显示
		String showText = "";
		// This is the reverse of the mapping in submitCard. An unknown code leaves the label
		// empty, which submitCard then rejects with the prompt to set phone visibility.
		if (show != null) {
			if (show.equals("0")) {
				showText = "对所有人不显示";
			} else if (show.equals("1")) {
				showText = "仅对好友显示";
			} else if (show.equals("2")) {
				showText = "对所有人显示";
			}
		}
		
		// 设置头像
		memberImageUrl = memberImg;
		photoImageView.loadImage(memberImageUrl, 0, 0.08f,LoginSession.getCurrentMemberId(this));
		
		this.addressEditText.setText(address);
		this.nameEditText.setText(uname);
		this.emailEditText.setText(email);
		this.wechatEditText.setText(weixin);

		this.companyEditText.setText(company);
		this.jobEditText.setText(job);
		this.propagandaEditText.setText(propaganda);

		this.showTextView.setText(showText);
	}

	@Override
	public void onCancelLoadingDialog2() {
		// Both requesters are marked finished, because a cancelled dialog could belong to either
		// one, and their busy checks would otherwise block later taps.
		httpRequest.markFinished();
		requestClient.markFinished();
	}

	/**
	 * Runs after a successful save. loadCard is asynchronous, so the earlier cardArticle is cleared
	 * first and stays null until the reload finishes.
	 */
	public final void afterSave(boolean openDetail) {
		// Saving a card makes the session MType "1", so the next onCreate treats this user as the
		// card owner.
		LoginSession.setCurrentMType(this, "1");
		
		ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);

		// The reload starts without a loading dialog because firstTime is false.
		this.cardArticle = null;
		loadCard(false);
		
		// With openDetail the detail screen is opened and no saved toast is shown.
		if (openDetail) {
			Intent detailIntent = new Intent(this, CMResourceDetailActivity.class);
			
			if (this.cardArticle != null) {
				this.cardArticle.setMemberId(LoginSession.getCurrentMemberId(this));
				
				detailIntent.putExtra("detail", this.cardArticle);
			} else {
				String memberId = LoginSession.getCurrentMemberId(this);
				String mType = LoginSession.getCurrentMemberType(this);
				
				AppsArticle session = new AppsArticle();
				session.setMemberId(memberId);
				session.setMemberType(mType);

				detailIntent.putExtra("detail", session);
				detailIntent.putExtra("currentTabIndex", 1);
			}

			startActivity(detailIntent);
		} else {
			ToastHelper.showMessage(this, "保存成功");
		}
	}
}
