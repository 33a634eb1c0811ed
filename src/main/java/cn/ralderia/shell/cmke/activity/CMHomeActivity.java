/*
 * Hosts the home screen inside a ResideMenu and reacts to flags passed in launch intents. onCreate
 * and onNewIntent copy any boolean extras that are present into per-feature flags, along with the
 * itype and itypeId strings. onResume then schedules one delayed task for the first flag that is
 * set, and the reset methods let those tasks clear their flag afterwards. onCreate also starts or
 * stops the update service according to a stored preference, starts the location service, installs
 * the home fragment and starts the chat list refresh that onDestroy stops.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import cn.ralderia.shell.cmke.CMRootHomeActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.chat.CMChatPagerActivity;
import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.VisitorReporter;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.service.AppsLocationService;
import cn.ralderia.shell.service.AppsUpdateService;

public class CMHomeActivity extends CMRootHomeActivity implements View.OnClickListener {

	com.special.ResideMenu.ResideMenu resideMenu;
	private CMHomeItemFragment homeItemFragment;
	
	/**
	 * Each flag stays false unless its matching "from...Active" extra is present. Once set, it
	 * stays set until a reset method clears it or a new intent overrides it.
	 */
	boolean chatMessageActive = false;
	boolean newsActive = false;
	
	boolean salonActive = false;
	boolean projectActive = false;
	boolean systemActive = false;
	
	boolean chuanActive = false;
	boolean jiuActive = false;
	
	boolean topicActive = false;
	boolean interactActive = false;
	boolean talentRecommendActive = false;
	boolean heatTopicActive = false;

	boolean projectTalkActive = false;
	
	/**
	 * Copied from the "itype" and "itypeId" extras whenever they are present; an absent extra
	 * leaves the previous value in place.
	 */
	private String itype = "";
	String itypeId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_container);
		
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().get("fromChatMessageActive") != null){
				chatMessageActive = (Boolean) getIntent().getExtras().get("fromChatMessageActive");
			}
			
			if(getIntent().getExtras().get("fromProjectActive") != null){
				projectActive = (Boolean) getIntent().getExtras().get("fromProjectActive");
			}
			if(getIntent().getExtras().get("fromNewsActive") != null){
				newsActive = (Boolean) getIntent().getExtras().get("fromNewsActive");
			}
			if(getIntent().getExtras().get("fromSalonActive") != null){
				salonActive = (Boolean) getIntent().getExtras().get("fromSalonActive");
			}
			if(getIntent().getExtras().get("fromSystemActive") != null){
				systemActive = (Boolean) getIntent().getExtras().get("fromSystemActive");
			}
			
			if(getIntent().getExtras().get("fromChuanActive") != null){
				chuanActive = (Boolean) getIntent().getExtras().get("fromChuanActive");
			}
			if(getIntent().getExtras().get("fromJiuActive") != null){
				jiuActive = (Boolean) getIntent().getExtras().get("fromJiuActive");
			}
			
			if(getIntent().getExtras().get("fromTopicActive") != null){
				topicActive = (Boolean) getIntent().getExtras().get("fromTopicActive");
			}
			if(getIntent().getExtras().get("fromInteractActive") != null){
				interactActive = (Boolean) getIntent().getExtras().get("fromInteractActive");
			}
			if(getIntent().getExtras().get("fromTalentRecommendActive") != null){
				talentRecommendActive = (Boolean) getIntent().getExtras().get("fromTalentRecommendActive");
			}
			if(getIntent().getExtras().get("fromHeatTopicActive") != null){
				heatTopicActive = (Boolean) getIntent().getExtras().get("fromHeatTopicActive");
			}
			
			if(getIntent().getExtras().get("fromProjectTalkActive") != null){
				projectTalkActive = (Boolean) getIntent().getExtras().get("fromProjectTalkActive");
			}
			if(getIntent().getExtras().get("itype") != null){
				itype = (String) getIntent().getExtras().get("itype");
			}
			if(getIntent().getExtras().get("itypeId") != null){
				itypeId = (String) getIntent().getExtras().get("itypeId");
			}
		}
		
		// The "NoticeIsOn" preference defaults to true, so the update service is started unless
		// the preference was stored as false; otherwise a stop request is sent.
		if((Boolean)PrefsUtil.getPref(CMHomeActivity.this, "NoticeIsOn", true, 2)){
			Intent updateService = new Intent();
			updateService.setClass(CMHomeActivity.this, AppsUpdateService.class);
			startService(updateService);
		}else{
			Intent updateService = new Intent();
			updateService.setClass(CMHomeActivity.this, AppsUpdateService.class);
			stopService(updateService);
		}
		
		// The location service is started on every creation, whatever the preference says.
		Intent updateService = new Intent();
		updateService.setClass(CMHomeActivity.this, AppsLocationService.class);
		startService(updateService);
		
		// ReloadHomeRunnable runs about one second after creation, on the looper of the thread
		// running onCreate.
		new Handler().postDelayed(new ReloadHomeRunnable(CMHomeActivity.this), 1000);
		
		resideMenu = new com.special.ResideMenu.ResideMenu(this);
		resideMenu.attachToActivity(this);
		resideMenu.setMenuCallback(menuListener);
		resideMenu.setOpenScaleSmall();
		resideMenu.disableDirection(1);

		// The menu reaches the fragment through both the constructor and the setter, before the
		// fragment replaces whatever sits in main_fragment under the tag "fragment".
		homeItemFragment = new CMHomeItemFragment(resideMenu);
		homeItemFragment.setResideMenu(resideMenu);
		
		// Receivers registered here are unregistered in onDestroy with registerReceivers(false).
		resideMenu.registerReceivers(true);
		resideMenu.clearIgnoredViews();
		getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, homeItemFragment, "fragment")
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
		
		setBackInterceptor(new HomeBackPressHandler(CMHomeActivity.this));
		
		// The refresh started here is stopped in onDestroy; both calls go through the instance
		// that ChatListManager.getInstance returns for this activity.
		ChatListManager.getInstance(CMHomeActivity.this).startRefresh();
	}
	
	/**
	 * Field initializers run during construction, so this listener already exists when onCreate
	 * passes it to setMenuCallback, even though it is declared below onCreate.
	 */
	private com.special.ResideMenu.MenuCallback menuListener = new HomeMenuListener(CMHomeActivity.this);
	
	/**
	 *  检查新版本更新
	 */
	public final void checkUpdate() {
		VisitorReporter.getInstance(CMHomeActivity.this).reportVisitWithCallback(new HomeVersionCallback(CMHomeActivity.this));
	}
	
	public final void showUpdateDialog(String updateUrl){
		// An empty or missing URL shows no dialog at all.
		if(AppUtils.isNullOrEmpty(updateUrl)){
			return;
		}
		CustomDialogBuilder builder = new CustomDialogBuilder(CMHomeActivity.this);
		builder.setDefaultTitle();
		builder.setMessage("检测到新版本,是否更新版本?");
		// Confirming opens the given update URL through OpenUrlClickListener.
		builder.setConfirmButton("更新版本",new OpenUrlClickListener(CMHomeActivity.this, updateUrl));
		builder.setCancelButton("下次再说",new DismissClickListener(CMHomeActivity.this));
		builder.create().show();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch event is routed through the menu, and the menu's return value becomes this
		// activity's result.
		return resideMenu.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onClick(View view) {
		// Any click on a view that uses this activity as its listener closes the menu.
		resideMenu.close();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ChatListManager.getInstance(CMHomeActivity.this).stopRefresh();
		resideMenu.registerReceivers(false);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls, including those in onResume, see the new intent.
		// Only extras present in it update the flags, so flags it does not mention keep their
		// earlier values.
		setIntent(intent);
		if(getIntent().getExtras()!=null && getIntent().getExtras().get("fromChatMessageActive") != null){
			chatMessageActive = (Boolean) getIntent().getExtras().get("fromChatMessageActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromNewsActive") != null) {
			newsActive = (Boolean) getIntent().getExtras().get("fromNewsActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromProjectActive") != null) {
			projectActive = (Boolean) getIntent().getExtras().get("fromProjectActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromSalonActive") != null) {
			salonActive = (Boolean) getIntent().getExtras().get("fromSalonActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromSystemActive") != null) {
			systemActive = (Boolean) getIntent().getExtras().get("fromSystemActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromChuanActive") != null) {
			chuanActive = (Boolean) getIntent().getExtras().get("fromChuanActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromJiuActive") != null) {
			jiuActive = (Boolean) getIntent().getExtras().get("fromJiuActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromTopicActive") != null) {
			topicActive = (Boolean) getIntent().getExtras().get("fromTopicActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromInteractActive") != null) {
			interactActive = (Boolean) getIntent().getExtras().get("fromInteractActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromTalentRecommendActive") != null) {
			talentRecommendActive = (Boolean) getIntent().getExtras().get("fromTalentRecommendActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromHeatTopicActive") != null) {
			heatTopicActive = (Boolean) getIntent().getExtras().get("fromHeatTopicActive");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("fromProjectTalkActive") != null) {
			projectTalkActive = (Boolean) getIntent().getExtras().get("fromProjectTalkActive");
		}
		if(getIntent().getExtras()!=null && getIntent().getExtras().get("itype") != null){
			itype = (String) getIntent().getExtras().get("itype");
		}
		if(getIntent().getExtras()!=null && getIntent().getExtras().get("itypeId") != null){
			itypeId = (String) getIntent().getExtras().get("itypeId");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// While the chat flag is set, login is required on every resume, before and apart from the
		// chain below.
		if(chatMessageActive){
			LoginSession.requireLogin(CMHomeActivity.this);
		}
		
		// Only the first set flag in this order gets a task, each posted 200 ms later. If
		// chatMessageActive is set together with any other flag, the chat pager is not opened on
		// this resume.
		if(newsActive){
			new Handler().postDelayed(new OpenStudyDetailTask(CMHomeActivity.this), 200);
		}else if(projectActive){
			new Handler().postDelayed(new OpenProjectDetailTask(CMHomeActivity.this), 200);
		}else if(salonActive){
			new Handler().postDelayed(new ResetSalonFlagTask(CMHomeActivity.this), 200);
		}else if(systemActive){
			new Handler().postDelayed(new ResetSystemFlagTask(CMHomeActivity.this), 200);
		}else if(chuanActive){
			new Handler().postDelayed(new OpenChuanDetailTask(CMHomeActivity.this), 200);
		}else if(jiuActive){
			new Handler().postDelayed(new OpenJiuDetailTask(CMHomeActivity.this), 200);
		}else if(topicActive){
			new Handler().postDelayed(new HomeOpenStudyTask(CMHomeActivity.this), 200);
		}else if(interactActive){
			new Handler().postDelayed(new HomeInteractTask(CMHomeActivity.this), 200);
		}else if(talentRecommendActive){
			new Handler().postDelayed(new HomeTalentTask(CMHomeActivity.this), 200);
		}else if(heatTopicActive){
			new Handler().postDelayed(new OpenTopicHeatRunnable(CMHomeActivity.this), 200);
		}else if(projectTalkActive){
			new Handler().postDelayed(new OpenProjectTalkRunnable(CMHomeActivity.this), 200);
		}else if(chatMessageActive){
			// The chat pager starts right away, unlike the other branches, which only post a
			// delayed task.
			startActivity(new Intent(CMHomeActivity.this, CMChatPagerActivity.class));
			new Handler().postDelayed(new ClearChatMessageFlagRunnable(CMHomeActivity.this), 200);
		}
	}

	// Clear an activation flag once its delayed task has handled it.
	static void resetChatMessageState(CMHomeActivity activity) {
		// After this, later resumes neither require login for chat nor open the chat pager until a
		// new intent sets the flag again.
		activity.chatMessageActive = false;
	}

	static void resetProjectTalkState(CMHomeActivity activity) {
		activity.projectTalkActive = false;
	}

	static void resetTopicHeatState(CMHomeActivity activity) {
		activity.heatTopicActive = false;
	}

	/**
	 * Instance counterparts of the static resets above; each clears one flag so onResume stops
	 * scheduling that branch.
	 */
	final void resetInteractPush() {
		interactActive = false;
	}

	final void resetTopicPush() {
		topicActive = false;
	}

	final void resetTalentRecommendPush() {
		talentRecommendActive = false;
	}

	final void clearChuanActive() {
		chuanActive = false;
	}

	final void clearJiuActive() {
		jiuActive = false;
	}

	final void clearProjectActive() {
		projectActive = false;
	}

	/**
	 * With both news and project flags set, clearing news lets the project branch be handled on a
	 * later resume.
	 */
	final void clearNewsActive() {
		newsActive = false;
	}

	final void clearSalonActive() {
		salonActive = false;
	}

	final void clearSystemActive() {
		systemActive = false;
	}

}
