/*
 * Share sheet that slides up from the bottom and sends the same shared content to one chosen
 * target. onCreate copies the share fields from the intent extras, then starts the slide-up
 * animation. A single ShareTabClickListener handles the eight target tiles, the cancel button and
 * the background. The WeChat, QQ, email and SMS methods hand off the content, then call hideMenu,
 * which slides the menu down and closes the activity after 250 ms. Both Weibo methods instead pass
 * everything to AppsWeiboActivity and finish at once. When shouldAddScoreAfterShare is set, WeChat
 * success callbacks are attached and the score flags go to the Weibo screen; addShareScore creates
 * the score through ArticleManager.
 */
package cn.ralderia.shell.cmke.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.share.AppsQQEngine;
import cn.ralderia.shell.cmke.share.AppsWeChatEngine;
import cn.ralderia.shell.cmke.share.AppsWeiboActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;

import com.tencent.tauth.Tencent;

import java.io.File;

public class CMShareActivity extends CMRootActivity {
	
	LinearLayout shareLayoutMain;
	LinearLayout shareLayout1;
	LinearLayout shareLayout2;
	LinearLayout shareLayout3;
	LinearLayout shareLayout5;
	LinearLayout shareLayout4;
	LinearLayout shareLayout6;
	LinearLayout shareLayout7;
	LinearLayout shareLayout8;
	Button cancelButton;
	RelativeLayout rootLayout;
	
	/**
	 * Each share field keeps its default ("" or -1) when the matching extra is missing from the
	 * starting intent.
	 */
	private String shareTitle = "";
	private String shareContent = "";
	private String shareImage = "";
	private String shareImageLink = "";
	private String shareLink = "";
	private String memberId = "";
	private int pendingCode = -1;
	
	/**
	 * Sent unchanged to the Weibo screen as the "color" extra.
	 */
	private int shareColor = -1;
	
	/**
	 * justShareContent, when not empty, replaces shareContent for WeChat, QQ, email and SMS;
	 * justShareContent2 plays the same role for both Weibo methods.
	 */
	private String justShareContent = "";
	private String justShareContent2 = "";

	/**
	 * Controls whether WeChat success callbacks are attached and whether addShareScore creates
	 * anything; the type and id fields are passed on with it.
	 */
	private boolean shouldAddScoreAfterShare = false;
	private String shouldAddScoreShareType = "";
	private String shouldAddScoreShareId = "";
	
	// QQ 分享类型，为 5 或 6 时处理 Tencent 回调
	int qqShareType = -1; 
	
	/**
	 * When false, the default Weibo text drops shareLink and keeps only the content and the source
	 * suffix.
	 */
	private boolean shouldAppendLink = true;
	
	/* 分享菜单弹出/收起动画 */
	private void animateMenu(boolean isShow){
		// The captured layout params go to the animation listener; the menu moves 170 dp up to
		// show or 170 dp down to hide, over the same 250 ms that hideMenu waits before finishing.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shareLayoutMain.getLayoutParams();
		
		TranslateAnimation animation;
		if (isShow) animation = new TranslateAnimation(0, 0, 0, DensityUtils.dip2px(this, -170));
		else animation = new TranslateAnimation(0, 0, 0, DensityUtils.dip2px(this, 170));
		// 动画持续时间
		animation.setDuration(250);
		animation.setAnimationListener(new ShareAnimationListener(this, params, isShow));
		animation.setFillEnabled(true);
		shareLayoutMain.startAnimation(animation);
	}
	
	public final void shareToWeChatSession(){
		// The session and timeline methods differ only in the scene argument (0 or 1) and the
		// callback class, and the callback is null unless a score should be added.
		String contentToShare = !AppUtils.isNullOrEmpty(justShareContent) ? justShareContent : shareContent;
		AppsWeChatEngine.getInstance(this, null).shareLink(shareTitle, contentToShare, shareLink, shareImageLink, 0, 
			shouldAddScoreAfterShare ? new ShareWeChatSuccessCallback(this) : null, memberId);
		hideMenu();
	}
	
	public final void shareToWeChatTimeline(){
		String contentToShare = !AppUtils.isNullOrEmpty(justShareContent) ? justShareContent : shareContent;
		AppsWeChatEngine.getInstance(this, null).shareLink(shareTitle, contentToShare, shareLink, shareImageLink, 1, 
			shouldAddScoreAfterShare ? new ShareWeChatCallback(this) : null, memberId);
		hideMenu();
	}
	
	/* QQ 分享 */
	public final void shareToQQ(){
		String imageUrl = shareImageLink;
		String contentToShare = !AppUtils.isNullOrEmpty(justShareContent) ? justShareContent : shareContent;
		// An empty title falls back to the fixed app name; QQ and QZone sharing differ only in the
		// listener and the final int argument.
		AppsQQEngine.getInstance(this, new ShareWeiboListener(this)).share(!AppUtils.isNullOrEmpty(shareTitle) ? shareTitle : "示例应用" , contentToShare, imageUrl, shareLink, 4321);
		hideMenu();
	}
	
	/* 微博分享 */
	public final void shareToWeibo(){
        String shareTemp;
        // Worked case: content "Hi" and link "L" with shouldAppendLink true give "Hi（分享自@示例应用）L";
        // with it false, the ternary adds "" in both branches, so the link is left out; a
        // non-empty justShareContent2 replaces the whole text in either case.
        if (shouldAppendLink){
	        if(AppUtils.isNullOrEmpty(justShareContent2)) 
	        	shareTemp = this.shareContent + "（分享自@示例应用）" +  (AppUtils.isNullOrEmpty(shareLink) ? "" : this.shareLink);
	        else 
	        	shareTemp = justShareContent2;
        }
        else{
        	if(AppUtils.isNullOrEmpty(justShareContent2)) 
	        	shareTemp = this.shareContent + "（分享自@示例应用）" + (AppUtils.isNullOrEmpty(shareLink) ? "" : "");
	        else 
	        	shareTemp = justShareContent2;
        }
		
		Intent intent = new Intent(this, AppsWeiboActivity.class);
		// This method and shareToWeiboLink build the same text and extras, and differ only in this
		// shareType value (3 here, 2 there).
		intent.putExtra("shareType", 3);
		intent.putExtra("shareContent", shareTemp);
		intent.putExtra("justShareContent", justShareContent2);
		intent.putExtra("shareImage", shareImage);
		intent.putExtra("color", shareColor);
		
		intent.putExtra("shouldAddScoreAfterShare", shouldAddScoreAfterShare);
		intent.putExtra("shouldAddScoreShareType", shouldAddScoreShareType);
		intent.putExtra("shouldAddScoreShareId", shouldAddScoreShareId);
		
		intent.putExtra("shouldAppendLink", shouldAppendLink);
		
		startActivity(intent);
		
		// The activity finishes at once with no slide-down animation, because the Weibo screen
		// takes over.
		finish();
	}	
	
	/* QQ空间 分享 */
	public final void shareToQZone(){
		String contentToShare = !AppUtils.isNullOrEmpty(justShareContent) ? justShareContent : shareContent;
		String imageUrl = shareImageLink;
		AppsQQEngine.getInstance(this, new ShareWeiboCallbackListener(this)).share(!AppUtils.isNullOrEmpty(shareTitle) ? shareTitle : "示例应用", contentToShare, imageUrl, shareLink, 1234);
		hideMenu();
	}
	
	/* 微博分享（shareType 2） */
	public final void shareToWeiboLink(){
		String customTextForWeibo = "";
		if (shouldAppendLink){
			customTextForWeibo = "";
			if (!AppUtils.isNullOrEmpty(justShareContent2)) customTextForWeibo = justShareContent2;
			else customTextForWeibo = this.shareContent + "（分享自@示例应用）" +  (AppUtils.isNullOrEmpty(shareLink) ? "" : this.shareLink);
		}
		else {
			if (AppUtils.isNullOrEmpty(justShareContent2)) customTextForWeibo = this.shareContent + "（分享自@示例应用）" + (AppUtils.isNullOrEmpty(shareLink) ? "" : "");
		    else customTextForWeibo = justShareContent2;
		}
		Intent intent = new Intent(this, AppsWeiboActivity.class);
		intent.putExtra("shareType", 2);
		intent.putExtra("shareContent", customTextForWeibo);
		intent.putExtra("justShareContent", justShareContent2);
		intent.putExtra("shareImage", shareImage);
		intent.putExtra("color", shareColor);
		intent.putExtra("color", shareColor);
		intent.putExtra("shouldAddScoreAfterShare", shouldAddScoreAfterShare);
		intent.putExtra("shouldAddScoreShareType", shouldAddScoreShareType);
		intent.putExtra("shouldAddScoreShareId", shouldAddScoreShareId);
		intent.putExtra("shouldAppendLink", shouldAppendLink);
		startActivity(intent);
		finish();
	}
	
	/* 使用 E-Mail 分享 */
	public final void shareByEmail(){

		String contentToShare = !AppUtils.isNullOrEmpty(justShareContent) ? justShareContent : shareContent;
		// The link is always appended after a space, so an empty link leaves a trailing space.
		String textForEmail = contentToShare + " " + shareLink;
		
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setType("image/*");
		
		// 邮件标题
		intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		
		// 邮件内容
		intent.putExtra(Intent.EXTRA_TEXT, textForEmail);
		
		// 图片附件
		Uri mmsUri = Uri.parse("mailto:");
		intent.setData(mmsUri);
		// The cached image is attached only if its file exists on disk; otherwise the mail carries
		// text only.
		String imagePath1 = ImageLoader.cachedFilePath(this, shareImage);
		File file = new File(imagePath1);
		if (file.exists()) intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		
		// Request code 1001 is used for email and 1002 for SMS; onActivityResult does not tell
		// them apart and acts only on qqShareType.
		startActivityForResult(Intent.createChooser(intent, "请选择发送方式"), 1001);
		
		// 隐藏分享菜单
		hideMenu();
		
	}	
	
	/* 使用短信分享 */
	public final void shareBySms(){
		String contentToShare = !AppUtils.isNullOrEmpty(justShareContent) ? justShareContent : shareContent;
		String textForSMS = contentToShare + " " + shareLink;
		// The message text goes in the "sms_body" extra, and the cached image is attached the same
		// way as for email.
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
		intent.putExtra("sms_body", textForSMS);
		intent.setType("vnd.android-dir/mms-sms");
		
		// 图片附件
		String imagePath = ImageLoader.cachedFilePath(this, shareImage);
		File file = new File(imagePath);
		if (file.exists()) intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		
		startActivityForResult(intent, 1002);
		
		hideMenu();
		
	}
	
	// 收起菜单，动画结束后关闭 Activity
	public final void hideMenu(){
		animateMenu(false);
		// The delay matches the 250 ms slide-down, so ShareFinishTask runs after the menu has left
		// the screen.
		new Handler().postDelayed(new ShareFinishTask(this), 250);
	}
	
	public final void addShareScore(){
		// Does nothing unless the score flag is set; it goes through ArticleManager.appContext,
		// which CMPlazaActivity.onCreate assigns.
		if (shouldAddScoreAfterShare) ArticleManager.getInstance(ArticleManager.appContext).createIntegral(shouldAddScoreShareType, shouldAddScoreShareId);
	}
	
	// 此方法调用在 onResume 之前 (QQ空间分享)
    @Override  
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  
        // Only for QQ share types 5 and 6 is the result data forwarded to the Tencent SDK, using
        // the listener held by AppsQQEngine.
        super.onActivityResult(requestCode, resultCode, data);  
        if (qqShareType == 5 || qqShareType == 6) {  
            Tencent.handleResultData(data, AppsQQEngine.getInstance(this).getEngineListener());  
        }  
    }
    
	@Override
	public void onBackPressed(){
		// The back key animates the menu away through hideMenu instead of closing the activity at
		// once.
		hideMenu();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature has to run before setContentView, or Android rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_share);

		// 获取 Intent 回传值，用于分享
		if (this.getIntent().getExtras() != null){
			// Each extra is copied only when present, and the casts expect String, Integer or
			// Boolean values, so an extra of another type throws ClassCastException.
			if (this.getIntent().getExtras().get("shareTitle") != null) this.shareTitle = (String) this.getIntent().getExtras().get("shareTitle");
			if (this.getIntent().getExtras().get("shareContent") != null) this.shareContent = (String) this.getIntent().getExtras().get("shareContent");
			if (this.getIntent().getExtras().get("shareImage") != null) this.shareImage = (String) this.getIntent().getExtras().get("shareImage");
			if (this.getIntent().getExtras().get("shareImageLink") != null) this.shareImageLink = (String) this.getIntent().getExtras().get("shareImageLink");
			if (this.getIntent().getExtras().get("memberId") != null) this.memberId = (String) this.getIntent().getExtras().get("memberId");
			if (this.getIntent().getExtras().get("shareLink") != null) this.shareLink = (String) this.getIntent().getExtras().get("shareLink");
			if (this.getIntent().getExtras().get("justShareContent") != null) this.justShareContent = (String) this.getIntent().getExtras().get("justShareContent");
			if (this.getIntent().getExtras().get("justShareContent2") != null) this.justShareContent2 = (String) this.getIntent().getExtras().get("justShareContent2");
			
			if (this.getIntent().getExtras().get("color") != null) this.shareColor = (Integer) this.getIntent().getExtras().get("color");
			
			if (this.getIntent().getExtras().get("shouldAddScoreAfterShare") != null) this.shouldAddScoreAfterShare = (Boolean) this.getIntent().getExtras().get("shouldAddScoreAfterShare");
			if (this.getIntent().getExtras().get("shouldAddScoreShareType") != null) this.shouldAddScoreShareType = (String) this.getIntent().getExtras().get("shouldAddScoreShareType");
			if (this.getIntent().getExtras().get("shouldAddScoreShareId") != null) this.shouldAddScoreShareId = (String) this.getIntent().getExtras().get("shouldAddScoreShareId");
			
			if (this.getIntent().getExtras().get("shouldAppendLink") != null) this.shouldAppendLink = (Boolean) this.getIntent().getExtras().get("shouldAppendLink");
		}
		
		// 初始化视图内容
		
		ViewUtils.getInstance();
		this.rootLayout = ViewUtils.findRelativeLayout(this, R.id.rootLayout);
		
		ViewUtils.getInstance();
		this.shareLayoutMain = ViewUtils.findLinearLayout(this, R.id.shareLayout);
		ViewUtils.getInstance();
		this.shareLayout1 = ViewUtils.findLinearLayout(this, R.id.shareLayout1);
		ViewUtils.getInstance();
		this.shareLayout2 = ViewUtils.findLinearLayout(this, R.id.shareLayout2);
		ViewUtils.getInstance();
		this.shareLayout3 = ViewUtils.findLinearLayout(this, R.id.shareLayout3);
		ViewUtils.getInstance();
		this.shareLayout4 = ViewUtils.findLinearLayout(this, R.id.shareLayout4);
		ViewUtils.getInstance();
		this.shareLayout5 = ViewUtils.findLinearLayout(this, R.id.shareLayout5);
		ViewUtils.getInstance();
		this.shareLayout6 = ViewUtils.findLinearLayout(this, R.id.shareLayout6);
		ViewUtils.getInstance();
		this.shareLayout7 = ViewUtils.findLinearLayout(this, R.id.shareLayout7);
		ViewUtils.getInstance();
		this.shareLayout8 = ViewUtils.findLinearLayout(this, R.id.shareLayout8);
		ViewUtils.getInstance();
		this.cancelButton = ViewUtils.findButton(this, R.id.cancelShareButton);
		
		// 设置菜单布局底边距
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.shareLayoutMain.getLayoutParams();
		// The menu starts 170 dp below its resting place, the same distance animateMenu(true) then
		// slides it up.
		params.bottomMargin = DensityUtils.dip2px(this, -170.0F);
		this.shareLayoutMain.setLayoutParams(params);
		
		// 执行动画效果
		this.animateMenu(true);
		
		// 设置点击事件
		ShareTabClickListener listener = new ShareTabClickListener(this);
		// The same listener also receives the cancel button and the root layout, so a tap on the
		// background goes through it too.
		this.shareLayout1.setOnClickListener(listener);
		this.shareLayout2.setOnClickListener(listener);
		this.shareLayout3.setOnClickListener(listener);
		this.shareLayout4.setOnClickListener(listener);
		this.shareLayout5.setOnClickListener(listener);
		this.shareLayout6.setOnClickListener(listener);
		this.shareLayout7.setOnClickListener(listener);
		this.shareLayout8.setOnClickListener(listener);
		
		this.cancelButton.setOnClickListener(listener);
		this.rootLayout.setOnClickListener(listener);
		
		try {
			// setFinishOnTouchOutside is missing on older platforms, so NoSuchMethodError is
			// caught there, and the NewApi lint check is suppressed on the method.
			this.setFinishOnTouchOutside(true);
		} catch (Exception e){ e.printStackTrace(); } catch (NoSuchMethodError error){ error.printStackTrace(); }
	}
}
