/*
 * Runs one course session screen: a horizontal strip of slide pages on top, a list of posted
 * course contents below, and a bottom bar for text, smileys and recorded voice. The article passed
 * in the intent drives the layout: its status "1" enables posting, and for a teacher also the
 * slide arrows and pull-to-load, while status "2" hides input and, in playMode 1, replays the list
 * one entry per doUpdate call. Content is fetched through loadContentList and posted through
 * sendContent. Voice goes from startRecording to finishVoiceRecording, then to upload,
 * uploadDidSuccess and sendContent. Timers and handlers carry periodic work back to the activity:
 * a heartbeat task, a voice tick, and the inherited startUpdate and startUpdate2 controls.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsHorizontalScrollView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.PopupMenu;
import cn.ralderia.shell.cmke.view.SmiliesEditText;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.kubility.demo.MP3Recorder;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CMCourseDetailActivity extends CMRootActivity implements
		View.OnClickListener,com.kubility.demo.RecorderStateListener {
	/**
	 * Set from the intent's "iamTeacher" extra. With status "1" it chooses teacher controls (voice
	 * button, slide arrows, pull-to-load, no exit dialog) over student controls.
	 */
	boolean iamTeacher = false;
	/**
	 * Set from the intent's "param" extra and read without a null check throughout onCreate, so
	 * the screen cannot start without it. Its status "1" or "2" selects every mode branch below.
	 */
	AppsArticle article;
	
	private AppsHorizontalScrollView pptScrollView;
	RelativeLayout obstructLayout;
	TeachListAdapter adapter = null;
	
	private LinearLayout pptContentLayout;
	
	RelativeLayout faceLayout;
	LinearLayout bottomLayout;
	RelativeLayout voiceLayout;
	Button faceButton;
	ImageView voiceStatusImageView;
	Button pressButton;
	SmiliesEditText messageEditText;
	Button voiceButton;
	TextView voiceTimeTextView;
	TextView voiceStatusTextView;
	
	protected MP3Recorder recorder = new MP3Recorder();
	
	/**
	 * Path of the most recent recording. It is emptied when a recording is too short, and
	 * uploadDidSuccess reads it again to compute the length it sends.
	 */
	String voicePath;
	
	RelativeLayout pptLayout;
	RelativeLayout pptOperateLayout;
	Button pptLeftButton;
	Button pptRightButton;
	
	private TextView pageTextView;
	Button keyboardButton;
	Button sendButton;
	
	private Button toolButton1;
	private Button toolButton2;
	private Button toolButton3;
	private Button toolButton4;
	private Button toolButton5;
	private Button toolButton6;
	private Button toolButton7;
	private Button toolButton8;
	private Button toolButton9;
	private Button toolButton10;
	private Button toolButton11;
	private Button toolButton12;
	private Button toolButton13;
	private Button toolButton14;
	private Button toolButton15;
	private Button toolButton16;
	private Button toolButton17;
	private Button toolButton18;
	private Button toolButton19;
	private Button toolButton20;
	private Button toolButton21;
	private Button toolButton22;
	private Button toolButton23;
	private Button toolButton24;
	private Button toolButton25;
	private Button toolButton26;
	private Button toolButton27;
	private Button toolButton28;
	List pageViews = new ArrayList();
	PullToRefreshListView teachListView;
	int currentPage = 1;
	List contentList = new ArrayList();
	Button navRightButton;
	PopupMenu actionMenu;
	boolean autoScroll = true;
	/**
	 * Index of the next contentList entry that doUpdate replays in status "2". It grows by one per
	 * replayed entry.
	 */
	int sendIndex = 0;
	int maxCount;
	int retryCount;
	/**
	 * Slide names split from the comma-separated ppts string. Its size is the page count shown as
	 * "p/size".
	 */
	List pptPages;
	
	private int pendingOffset = 0;
	boolean canLoadMore = true;
	/**
	 * Only the value 1 is tested. It enables step-by-step replay in doUpdate and the obstruct
	 * overlay in onCreate for status "2".
	 */
	int playMode = 1;
	boolean loading = false;
	/**
	 * Two values from AppUtils.computeSize. Index 0 is the width given to each slide view and the
	 * slide layout, and index 1 is the slide layout height. It must be set before loadPages runs.
	 */
	private int[] screenSize = null;
	/**
	 * In status "1", doUpdate looks only at the first entry here, sending its id and then stopping
	 * the update.
	 */
	List pendingContents = new ArrayList();
	Map contentMap = new HashMap();
	
	boolean recordingActive = false;
	
	private boolean flagPending = false;
	
	boolean autoUpdate = true;
	boolean voiceEnabled = true;
	
	/**
	 * Seconds counted by onVoiceTick. Once it reaches 60, the recorder file length is also
	 * checked.
	 */
	int elapsedSeconds = 0;
	
	/**
	 * Kept apart from the inherited httpRequest: sends go through this one and list loads through
	 * httpRequest, so a send in flight does not block a list load, and the reverse.
	 */
	private HttpRequester requestHelper;
	
	/**
	 * Begin id for every list load except the direct-play case; it starts at "-1".
	 */
	String lastBeginId = "-1";
	
	/**
	 * Receives from doUpdate what 1 (a replayed index), what 2 (a content id) and what 3 (an
	 * integer parsed from the entry's contents).
	 */
	Handler contentHandler = new DetailMessageHandler(this);
	/**
	 * Receives what 1234 on each voice tick and what 1789 once a recording reaches 60 seconds.
	 */
	final Handler timerHandler = new TimerHandler(this);
	private int scrollCount = 0;
	/**
	 * Receives an empty message on every onScrollTick once scrollCount is at least 30.
	 */
	final Handler scrollHandler = new CourseStatusHandler(this);

	/**
	 * Timer and task pair for the voice-recording tick, handled by startVoiceTimer.
	 */
	private Timer updateTimer;
	private TimerTask updateTask;
	
	/**
	 * Timer and task pair for the heartbeat task, handled by startTimerUpdate.
	 */
	private Timer timeTimer;
	private TimerTask timeTask;
	
	/**
	 * Starting first cancels and drops any earlier timer and task, so at most one heartbeat
	 * schedule runs. It then fires HeartbeatTimerTask after delay ms and every tickTime ms after
	 * that. Stopping cancels both. onCreate starts it with 60000*10 = 600000 ms for both values,
	 * which is ten minutes.
	 */
	private void startTimerUpdate(boolean start,int delay,int tickTime){
		try {
			if(start){
				if(timeTimer != null){
					timeTimer.cancel();
					timeTimer = null;
				}
				if(timeTask != null){
					timeTask.cancel();
					timeTask = null;
				}
				
				timeTimer = new Timer();
				timeTask = new HeartbeatTimerTask(this);
				timeTimer.scheduleAtFixedRate(timeTask, delay, tickTime);
			}else{
				if(timeTimer != null){
					timeTimer.cancel();
				}
				if(timeTask != null){
					timeTask.cancel();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rounds the recorder's length for voicePath, taken as milliseconds, to whole seconds, half
	 * up: 1499 gives 1, 1500 gives 2, 400 gives 0. An empty or missing path gives 0 without asking
	 * the recorder.
	 */
	private int getVoiceDuration(){
		return AppUtils.isNullOrEmpty(voicePath) ? 0 : (int)Math.round((1.0*recorder.getDuration(voicePath))/1000);
	}
	
	/**
	 * Records into a file named temp.mp3, placed by the image cache helper. voicePath keeps that
	 * location for the duration check and the upload.
	 */
	public final void startRecording(){
		voicePath = ImageCache.getInstance().getCachedImagesDir(this, "temp.mp3");
		recorder.start(voicePath);
	}
	
	@Override
	public void onStateChanged(MP3Recorder recorder) {
		
	}
	
	/**
	 * Page numbers are 1-based. A value of 0 or less becomes 1. A value past the end is kept in
	 * currentPage but shown and selected as the last page: with 5 slides, showPage(7) stores 7,
	 * shows "5/5" and selects index 4.
	 */
	public final void showPage(int page){
		currentPage = page <= 0 ? 1 : page;
		int p = currentPage > pptPages.size() ? pptPages.size() : currentPage;
		pageTextView.setText(p+"/"+pptPages.size());
		this.pptScrollView.selectPage(p-1);
		this.pptScrollView.notifyPage();
	}
	
	/**
	 * Appends one empty cache image view per slide, each as wide as screenSize[0] and filling the
	 * height, then shows page 1. Views are appended, not replaced, on each call, and pageViews
	 * grows the same way.
	 */
	public final void loadPages(String ppts){
		pptPages = Arrays.asList(ppts.split(","));
		for(int i=0;i<pptPages.size();i++){
			AppsCacheImageView imageView = new AppsCacheImageView(this);
			pageViews.add(imageView);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(screenSize[0], LinearLayout.LayoutParams.MATCH_PARENT);
			pptContentLayout.removeView(imageView);
			pptContentLayout.removeView(imageView);
			pptContentLayout.addView(imageView, p);
		}
		showPage(1);
	}
	
	/**
	 * Does nothing while requestHelper already has a request in flight, so a second tap during a
	 * send is dropped. The second memberType put replaces the session's value, so the server gets
	 * "2" for a teacher and "1" otherwise. contentSize is voiceLen for type "2", fileSize for
	 * types "8" and "9", and absent for other types.
	 */
	public final void sendContent(String contents,String contentType,String fileSize,String voiceLen){
		if(!requestHelper.isBusy()){
			showLoading2(this, "发送中...");
			Map params = new HashMap();
			params.put("memberId",LoginSession.getCurrentMemberId(this));
			params.put("contents",contents);
			params.put("courseId",this.article.getId());
			params.put("memberType",LoginSession.getCurrentMemberType(this));
			params.put("contentType",contentType);
			params.put("memberType",this.iamTeacher ? "2" : "1");
			
			if("2".equals(contentType)){
				params.put("contentSize",voiceLen);
			}else if("8".equals(contentType) || "9".equals(contentType)){
				params.put("contentSize",fileSize);
			}
			
			// The begin id is the last entry's id only when the list holds two or more entries.
			// With zero or one entry it is "-1".
			params.put("beginId",contentList.size() > 1 ? ((AppsArticle)contentList.get(contentList.size()-1)).getId() : "-1");
			// HttpSendCallback is given the content type along with the reply.
			requestHelper.postForm(new HttpSendCallback(this,contentType), "v32/visitor/course/content/create.htm", params, "v32/visitor/course/content/create.htm");
		}
	}
	
	//语音录制计时器
	public final void startVoiceTimer(boolean start,int delay,int tickTime){
		// Same replace-then-schedule pattern as startTimerUpdate, here for RefreshTimerTask.
		// Stopping cancels without clearing the fields, and a later start replaces them.
		try {
			if(start){
				if(updateTimer != null){
					updateTimer.cancel();
					updateTimer = null;
				}
				if(updateTask != null){
					updateTask.cancel();
					updateTask = null;
				}
				
				updateTimer = new Timer();
				updateTask = new RefreshTimerTask(this);
				updateTimer.scheduleAtFixedRate(updateTask, delay, tickTime);
			}else{
				if(updateTimer != null){
					updateTimer.cancel();
				}
				if(updateTask != null){
					updateTask.cancel();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void loadCourseDetail(final boolean init,final String ppt,final String contentList,String contentType){
		// Hands PptLoadTask to AsyncTaskRunner.runAsync together with a ContentLoadCallback that
		// carries the content list string, the init flag and the content type.
		AsyncTaskRunner.runAsync(new PptLoadTask(this,ppt), new ContentLoadCallback(this,contentList,init,contentType));
	}
	
	public final void loadContentList(boolean init,boolean playDirectly){
		// The call is skipped while the inherited httpRequest is busy.
		if(httpRequest.isBusy()){
			return;
		}
		
		Map params = new HashMap();
		params.put("memberId",LoginSession.getCurrentMemberId(this));
		params.put("pageSize","10");
		params.put("courseId",article.getId());
		
		String cttt = null;
		
		// Status "1" sends cType "0" from lastBeginId on init, "1" from the first entry's id when
		// playing directly, and "2" from lastBeginId otherwise. The direct case reads
		// contentList.get(0), so the list must not be empty then.
		if("1".equals(this.article.getStatus())){
			if(init){
				cttt = "0";
				params.put("beginId",lastBeginId);
			}else{
				if(playDirectly){
					cttt = "1";
					params.put("beginId",((AppsArticle)this.contentList.get(0)).getId());
				}else{
					cttt = "2";
					params.put("beginId",lastBeginId);
				}
			}
		} else if("2".equals(this.article.getStatus())){
			if(init){
				params.put("pageSize","30");
			}
			cttt = "2";
			params.put("beginId",lastBeginId);
		}
		
		params.put("cType",cttt);
		
		// HttpLoadCallback is given init and the chosen cType along with the reply.
		httpRequest.postForm(new HttpLoadCallback(this,init,cttt), "v32/visitor/course/content/list.htm", params, "v32/visitor/course/content/list.htm");
	}
	
	/**
	 * Puts the press button and voice panel back to their idle look and stops the voice tick
	 * before stopping the recorder. The length check runs after the stop. With voiceEnabled,
	 * anything under half a second rounds to 0, which clears voicePath and shows a too-short
	 * toast. A longer recording is uploaded under the key "voice", and uploadDidSuccess turns that
	 * into a type "2" send.
	 */
	public final void finishVoiceRecording(){
		recordingActive = false;
		pressButton.setText("按住说话");
		pressButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(), R.drawable.chatinput_soundbtnstatus_1));
		voiceLayout.setVisibility(View.GONE);
		voiceStatusTextView.setText("手指上滑，取消发送");
		voiceStatusImageView.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(), R.drawable.uce_lu));
		
		startVoiceTimer(false,0,0);
		
		recorder.stop();
		
		recorder.stopPlaying();
		
		if(voiceEnabled){
			int ll = getVoiceDuration();
			if(ll <= 0){
				voicePath = "";
				ToastHelper.showMessage(this, "按键时间太短");
			}else{
				uploadFile(voicePath,"voice");
			}
		}
	}
	
	/**
	 * Starts the inherited update with no delay and a 1000 ms tick. stopUpdates and doUpdate stop
	 * it by passing false.
	 */
	public final void resumeUpdates(){
		startUpdate(true,0,1000);
	}
	
	public final void stopUpdates(){
		startUpdate(false,0,0);
	}
	
	@Override
	public void doUpdate() {
		if("1".equals(this.article.getStatus())){
			String path = "|"+pendingContents.size();
			if(pendingContents.size() > 0){
				AppsArticle art = (AppsArticle)pendingContents.get(0);
				Message m = new Message();
				m.what = 2;
				m.obj = art.getId();
				contentHandler.sendMessage(m);
				startUpdate(false,0,0);
			}
		}else if("2".equals(this.article.getStatus()) && playMode==1){
			if(sendIndex < contentList.size()){
				AppsArticle art = (AppsArticle)contentList.get(sendIndex);
				String path = "|"+art.getContentType();
				if("2".equals(art.getContentType())){
					Message m = new Message();
					m.what = 2;
					m.obj = art.getId();
					contentHandler.sendMessage(m);
				}else if("4".equals(art.getContentType()) || "5".equals(art.getContentType())){
					Message m = new Message();
					m.what = 3;
					m.obj = AppUtils.toInteger(art.getContents());
					contentHandler.sendMessage(m);
				}
				Message m = new Message();
				m.what = 1;
				m.obj = sendIndex;
				contentHandler.sendMessage(m);
				sendIndex ++;
			}else{
				if("10".equals(((AppsArticle)contentList.get(contentList.size()-1)).getContentType())){
					startUpdate(false,0,0);
				}else
					loadContentList(false,false);
			}
		}
	}
	
	@Override
	public void doUpdate2() {
		if("10".equals(((AppsArticle)contentList.get(contentList.size()-1)).getContentType())){
			startUpdate(false,0,0);
		}else
			loadContentList(false,false);
	}
	
	/**
	 * Starts the inherited second update with no delay and a 5000 ms tick.
	 */
	public final void startSlowUpdates(){
		startUpdate2(true,0,5000);
	}
	
	public final void stopTimerUpdate(){
		startTimerUpdate(false,0,0);
	}
	
	/**
	 * Sends what 1234 to timerHandler on every call. From 60 counted seconds on, it also reads the
	 * recorder's length and sends what 1789 only when that length is 60 seconds or more, so both
	 * the count and the file must reach the limit.
	 */
	public final void onVoiceTick(){
		elapsedSeconds ++;
        Message m = new Message();
        m.what = 1234;
        timerHandler.sendMessage(m);
        if(elapsedSeconds >= 60){
        	int ll = getVoiceDuration();
        	if(ll >= 60){
        		Message m2 = new Message();
                m2.what = 1789;
                timerHandler.sendMessage(m2);
        	}
        }
	}
	
	public final void onScrollTick(){
		// The counter is not reset here, so from the 30th call on, every call sends a message.
		scrollCount ++;
        if(scrollCount >= 30){
        	scrollHandler.sendMessage(new Message());
        }
	}
	
	/**
	 * Gives other classes a way to reach the default back handling, bypassing the prompt in
	 * onBackPressed.
	 */
	public final void backPressedSuper(){
		super.onBackPressed();
	}
	
	@Override
	public void onBackPressed(){
		String tip = "";
		
		if("1".equals(this.article.getStatus())){
			tip = "提前闪人视为逃课哦，小心扣分，还要退出吗？";
			if(iamTeacher){
				super.onBackPressed();
				return;
			}
		}else if("2".equals(this.article.getStatus())){
			tip = "回放同样很精彩，你还是要走吗？";
		}
		
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
    	builder.setDefaultTitle();
    	builder.setMessage(tip);
    	builder.setConfirmButton("确定", new StopCourseListener(this));
    	builder.setCancelButton("取消", new DismissDialogListener(this));
    	builder.create().show();
	}
	
	@Override
	public void onClick(View view) {
		Integer tag = (Integer) view.getTag();
		String path = "|"+SmileyParser.smileyTexts[tag-1];
		String msg = "["+SmileyParser.smileyTexts[tag-1]+"]";
		int start = messageEditText.getSelectionStart();
		messageEditText.getText().insert(start, msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The article and teacher flag come from the extras before anything else, because the
		// adapter setup reads article at once. setContentView must come before the view lookups,
		// and screenSize must be set before the slide layout sizing and loadPages.
		super.onCreate(savedInstanceState);
		
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().get("param") != null){
				this.article = (AppsArticle)getIntent().getExtras().get("param");
			}
			if(getIntent().getExtras().get("iamTeacher") != null){
				this.iamTeacher = (Boolean)getIntent().getExtras().get("iamTeacher");
			}
		}
		setContentView(R.layout.activity_course_detail);
		
		screenSize = AppUtils.computeSize(this,320.0F,180.0F);
		requestHelper = new HttpRequester(this);
		setNavigationBarTitle("直播讲谈");
		
		recorder.setRecordingCallback(this);

		// The adapter gets the article owner's member id as its self id and the status as its
		// mode.
		if(adapter == null){
			adapter = new TeachListAdapter(this, contentList);
			this.adapter.setSelfMemberId(this.article.getMemberId());
			this.adapter.setTeachMode(article.getStatus());
		}
		
		obstructLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.obstructLayout);
		pptOperateLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.ppt_operate_layout);
		pptLeftButton = ViewUtils.getInstance().findButton(this, R.id.ppt_left_button);
		pptRightButton = ViewUtils.getInstance().findButton(this, R.id.ppt_right_button);
		pageTextView = ViewUtils.getInstance().findTextView(this, R.id.page_textview);
		
		bottomLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.bottomLayout);
		faceButton=ViewUtils.getInstance().findButton(this, R.id.face_button);
		pressButton=ViewUtils.getInstance().findButton(this, R.id.press_button);
		keyboardButton=ViewUtils.getInstance().findButton(this, R.id.keyboard_button);
		sendButton=ViewUtils.getInstance().findButton(this, R.id.send_button);
		voiceButton=ViewUtils.getInstance().findButton(this, R.id.voice_button);
		faceLayout=ViewUtils.getInstance().findRelativeLayout(this, R.id.faceLayout);
		voiceLayout=ViewUtils.getInstance().findRelativeLayout(this, R.id.voiceLayout);
		voiceStatusImageView=ViewUtils.getInstance().findImageView(this, R.id.voiceStatusImageView);
		voiceTimeTextView=ViewUtils.getInstance().findTextView(this, R.id.voiceTimeTextView);
		voiceStatusTextView=ViewUtils.getInstance().findTextView(this, R.id.voiceStatusTextView);
		messageEditText=(SmiliesEditText)ViewUtils.getInstance().findView(this, R.id.message_edit_text);
		pptScrollView = (AppsHorizontalScrollView)ViewUtils.getInstance().findView(this, R.id.pptScrollView);
		pptScrollView.disableScrolling();
		pptContentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.pptContentLayout);
		teachListView = (PullToRefreshListView)ViewUtils.getInstance().findView(this,R.id.teachListView);
		teachListView.setPullRefreshEnabled(true);
		navRightButton = ViewUtils.getInstance().findButton(this, R.id.nav_rightButton);
		
		String path = "|"+(iamTeacher && "1".equals(this.article.getStatus()));
		// Only a teacher in status "1" can pull to load more and sees the slide arrows.
		if(iamTeacher && "1".equals(this.article.getStatus())){
			teachListView.setPullLoadEnabled(true);
			this.pptLeftButton.setVisibility(View.VISIBLE);
			this.pptRightButton.setVisibility(View.VISIBLE);
		}else{
			teachListView.setPullLoadEnabled(false);
			this.pptLeftButton.setVisibility(View.GONE);
			this.pptRightButton.setVisibility(View.GONE);
		}
		
		teachListView.setMoreLoading(false);
		teachListView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F2"));
		teachListView.getRefreshableView().setDivider(null);
		teachListView.getRefreshableView().setDividerHeight(0);
		teachListView.getRefreshableView().setAdapter(adapter);
		teachListView.getRefreshableView().setFadingEdgeLength(0);
		teachListView.setLastPage(isLastPage());
		
		actionMenu = new PopupMenu(this);
		
		// Status "1" shows the input bar: a teacher gets the voice button and a "more operations"
		// nav button, and a student gets the send button and no right nav button. Status "2" hides
		// input; with playMode 1 it also shows the obstruct overlay and labels the nav button for
		// manual mode.
		if("1".equals(this.article.getStatus())){
			bottomLayout.setVisibility(View.VISIBLE);
			obstructLayout.setVisibility(View.GONE);
			
			if(iamTeacher){
				voiceButton.setVisibility(View.VISIBLE);
				sendButton.setVisibility(View.GONE);
				keyboardButton.setVisibility(View.GONE);
				navRightButton.setText("更多操作");
			}else{
				sendButton.setVisibility(View.VISIBLE);
				keyboardButton.setVisibility(View.GONE);
				voiceButton.setVisibility(View.GONE);
				ViewUtils.getInstance().findLinearLayout(this, R.id.nav_rightButton_layout).setVisibility(View.GONE);
			}
		} else if("2".equals(this.article.getStatus())){
			bottomLayout.setVisibility(View.GONE);
			
			if(this.playMode == 1){
				navRightButton.setText("手动模式");
				obstructLayout.setVisibility(View.VISIBLE);
				adapter.setTeachSubMode(String.valueOf(this.playMode));
			}
		}
		
		pptLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.ppt_layout);
		// Sizes the slide container to the computed width and height.
		RelativeLayout.LayoutParams rateFixParams = (RelativeLayout.LayoutParams)pptLayout.getLayoutParams();
		rateFixParams.width = screenSize[0];
		rateFixParams.height = screenSize[1];
		pptLayout.setLayoutParams(rateFixParams);
		
		MenuClickListener menuItemListener = new MenuClickListener(this);
		actionMenu.setItemListener(R.id.item1Layout,R.id.item1Textview,menuItemListener);
		actionMenu.setItemListener(R.id.item2Layout,R.id.item2Textview,menuItemListener);
		actionMenu.setItem3Listener(menuItemListener);
		
		ViewClickListener viewClickListener = new ViewClickListener(this);
		pptLeftButton.setOnClickListener(viewClickListener);
		pptRightButton.setOnClickListener(viewClickListener);
		faceButton.setOnClickListener(viewClickListener);
		keyboardButton.setOnClickListener(viewClickListener);
		sendButton.setOnClickListener(viewClickListener);
		voiceButton.setOnClickListener(viewClickListener);
		messageEditText.setOnFocusChangeListener(new InputFocusListener(this));
		pptScrollView.setPageListener(new ImagePagerListener(this));
		ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_backButton_layout, new CourseDetailBackClickListener(this));
		ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.nav_rightButton_layout, new ModeClickListener(this));
		
		messageEditText.addTextChangedListener(new SearchTextWatcher(this));
		//消息列表滑动监听
		teachListView.getRefreshableView().setOnScrollListener(new CourseDetailScrollListener(this));
		teachListView.setOnRefreshListener(new PullRefreshListener(this));
		//消息-动作监听
		adapter.setTeachActionListener(new TeachActionHandler(this));
		//发送语音控制
		pressButton.setOnTouchListener(new VoiceTouchListener(this));

		// Each smiley button is bound to this activity's onClick. The tag set below is its 1-based
		// index into SmileyParser.smileyTexts.
		this.toolButton1 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button1,this);
		this.toolButton2 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button2,this);
		this.toolButton3 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button3,this);
		this.toolButton4 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button4,this);
		this.toolButton5 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button5,this);
		this.toolButton6 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button6,this);
		this.toolButton7 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button7,this);
		this.toolButton8 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button8,this);
		this.toolButton9 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button9,this);
		this.toolButton10 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button10,this);
		this.toolButton11 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button11,this);
		this.toolButton12 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button12,this);
		this.toolButton13 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button13,this);
		this.toolButton14 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button14,this);
		this.toolButton15 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button15,this);
		this.toolButton16 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button16,this);
		this.toolButton17 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button17,this);
		this.toolButton18 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button18,this);
		this.toolButton19 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button19,this);
		this.toolButton20 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button20,this);
		this.toolButton21 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button21,this);
		this.toolButton22 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button22,this);
		this.toolButton23 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button23,this);
		this.toolButton24 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button24,this);
		this.toolButton25 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button25,this);
		this.toolButton26 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button26,this);
		this.toolButton27 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button27,this);
		this.toolButton28 = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.button28,this);
		this.toolButton1.setTag(1);
		this.toolButton2.setTag(2);
		this.toolButton3.setTag(3);
		this.toolButton4.setTag(4);
		this.toolButton5.setTag(5);
		this.toolButton6.setTag(6);
		this.toolButton7.setTag(7);
		this.toolButton8.setTag(8);
		this.toolButton9.setTag(9);
		this.toolButton10.setTag(10);
		this.toolButton11.setTag(11);
		this.toolButton12.setTag(12);
		this.toolButton13.setTag(13);
		this.toolButton14.setTag(14);
		this.toolButton15.setTag(15);
		this.toolButton16.setTag(16);
		this.toolButton17.setTag(17);
		this.toolButton18.setTag(18);
		this.toolButton19.setTag(19);
		this.toolButton20.setTag(20);
		this.toolButton21.setTag(21);
		this.toolButton22.setTag(22);
		this.toolButton23.setTag(23);
		this.toolButton24.setTag(24);
		this.toolButton25.setTag(25);
		this.toolButton26.setTag(26);
		this.toolButton27.setTag(27);
		this.toolButton28.setTag(28);
		
		//加载直播、ppt、内容
		loadPages(this.article.getPpts());
		loadContentList(true,false);
		startTimerUpdate(true,60000*10,60000*10);
	}
	
	@Override
	public void onDestroy() {
		// Stops both inherited updates and the heartbeat, and asks the adapter to clear its
		// playback.
		super.onDestroy();
		startUpdate(false,0,0);
		startUpdate2(false,0,0);
		startTimerUpdate(false,0,0);
		adapter.clearPlayback();
	}
	
	@Override
	protected void onStart() {
		// While the screen is visible, ArticleManager is marked ready with its sync turned off;
		// onStop reverses both.
		super.onStart();
		ArticleManager.getInstance(this).ready = true;
		ArticleManager.getInstance(this).setSyncEnabled(false);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ArticleManager.getInstance(this).ready = false;
		ArticleManager.getInstance(this).setSyncEnabled(true);
	}

	@Override
	public void uploadDidSuccess(String files, String key) {
		// Only the "voice" key is handled, and other keys are ignored. The length is recomputed
		// from voicePath with the same rounding as getVoiceDuration and sent as type "2". The
		// member id fills the fileSize slot, which sendContent uses only for types "8" and "9".
		if(key.equals("voice")){
			int ll = (int)Math.round((1.0*recorder.getDuration(voicePath))/1000);
			sendContent(files,"2",LoginSession.getCurrentMemberId(this),""+ll);
		}
	}

	// A press on the voice button puts the screen in recording mode until finishVoiceRecording.
	static void resetVoiceState(CMCourseDetailActivity activity) {
		activity.recordingActive = true;
	}

	// The voice length counts from zero for each recording.
	static void resetVoiceTimer(CMCourseDetailActivity activity) {
		activity.elapsedSeconds = 0;
	}
}
