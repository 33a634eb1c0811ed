/*
 * Runs a group chat screen for the group passed in the launching intent, with an input bar for
 * text, smileys, hold-to-talk voice and photos above a message list. loadMessages posts a list
 * request whose beginId and cType come from the first or last entry of messageList, and loadPage
 * parses a response off the main thread for ChatMessagesCallback. Voice recordings and photos both
 * go through uploadFile, and uploadDidSuccess turns the returned URL into sendMessage with content
 * type 2 or 3. The text typed so far is saved per user and group on pause and restored on resume.
 * The first entry of applyList drives the join-request bar.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.SmiliesEditText;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.kubility.demo.MP3Recorder;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Besides being the screen, the activity is the click target of the 28 smiley buttons, the
 * receiver of member actions from the adapter, and the recorder's callback.
 */
public class CMGroupChatActivity extends CMRootActivity implements View.OnClickListener, ArticleActionCallback,
		com.kubility.demo.RecorderStateListener {
	Button faceButton;

	Button addButton;

	Button voiceButton;

	Button keyboardButton;

	Button sendButton;

	SmiliesEditText messageEditText;

	Button pressButton;

	TextView voiceStatusTextView;

	TextView voiceTimeText;

	ImageView voiceStatusImage;

	RelativeLayout voiceLayout;

	/**
	 * Text prefilled from the intent; onPause compares against it so that an untouched prefill is
	 * not stored as a draft.
	 */
	private String defaultText = "";
	/**
	 * 聊天列表
	 */
	PullToRefreshListView listView;

	private TextView titleTextView;

	private TextView applyTextView;

	private RelativeLayout operationLayout;

	/**
	 * The group being viewed; loadMessages, sendMessage and updateMemberStatus all read its id, so
	 * a screen opened without the detail extra cannot load or send.
	 */
	AppsArticle groupArticle;

	Button passButton;

	Button rejectButton;

	/**
	 * Set by updateApplyBar to the join request shown in the operation bar.
	 */
	AppsArticle currentApplicant;

	RelativeLayout addLayout;

	RelativeLayout faceLayout;

	private LinearLayout bottomLayout;

	LinearLayout photoLayout;

	LinearLayout cameraLayout;

	/**
	 * Used for sending and member approval, while loading goes through the inherited httpRequest,
	 * so one request of each kind can be in flight at once.
	 */
	private HttpRequester requester = null;

	GroupChatAdapter messageAdapter;

	/**
	 * When false, finishVoiceRecording stops the recorder but uploads nothing.
	 */
	boolean isSendable = true;

	boolean touchReleased = true;

	/**
	 * 表情板是否打开
	 */
	boolean isFacePanelOpen = false;

	/**
	 * 图片/拍照板是否打开
	 */
	boolean isAddPanelOpen = false;

	/**
	 * Raw list shared with messageAdapter; items are cast to AppsArticle, and its first and last
	 * ids mark the page bounds for loadMessages.
	 */
	List messageList = new LinkedList();
	List applyList = new LinkedList();

	/**
	 * One recorder for the whole screen; it reports back through setRecordingCallback and is
	 * released in onDestroy.
	 */
	protected MP3Recorder voiceRecorder = new MP3Recorder();// 录音器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_chat);
		requester = new HttpRequester(this);

		// Both extras are optional; without detail, groupArticle stays null and groupId stays
		// empty.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (getIntent().getExtras().get("detail") != null) {
				this.groupArticle = (AppsArticle) getIntent().getExtras().getSerializable("detail");
			}
			if (getIntent().getExtras().get("defaultText") != null) {
				this.defaultText = (String) getIntent().getExtras().get("defaultText");
			}
		}

		if (this.groupArticle != null) {
			// groupId and userId together form the draft key used in onPause and onResume.
			groupId = this.groupArticle.getId();
		}
		userId = String.valueOf(LoginSession.getCurrentMemberId(this));

		// 系统的返回
		this.initBackListener(false);
		// 设置标题
		this.setNavigationBarTitle("群组讨论");

		// Registering the activity here makes it receive onStateChanged from the recorder.
		voiceRecorder.setRecordingCallback(this);

		tipsLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.tipsLayout);

		bottomLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.bottomLayout);

		// 相册
		photoLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.photoLayout);
		// 拍摄
		cameraLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.cameraLayout);

		// 加号按钮的底部板
		addLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.addLayout);
		// 表情板
		faceLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.faceLayout);

		// 加号按钮
		addButton = ViewUtils.getInstance().findButton(this, R.id.add_button);
		// 表情按钮
		faceButton = ViewUtils.getInstance().findButton(this, R.id.face_button);
		// 键盘按钮
		keyboardButton = ViewUtils.getInstance().findButton(this, R.id.keyboard_button);
		// 录音按钮
		voiceButton = ViewUtils.getInstance().findButton(this, R.id.voice_button);
		// 发送按钮
		sendButton = ViewUtils.getInstance().findButton(this, R.id.send_button);
		// 输入框
		messageEditText = (SmiliesEditText) ViewUtils.getInstance().findView(this, R.id.message_edit_text);
		// 按住录音
		pressButton = ViewUtils.getInstance().findButton(this, R.id.pressLayout1);
		// 录音布局
		voiceLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.voiceLayout);
		// 状态文字
		voiceStatusTextView = ViewUtils.getInstance().findTextView(this, R.id.voiceStatusTextView);
		// 状态时间
		voiceTimeText = ViewUtils.getInstance().findTextView(this, R.id.voiceTimeTextView);
		// 状态图片
		voiceStatusImage = ViewUtils.getInstance().findImageView(this, R.id.voiceStatusImageView);
		// 标题
		titleTextView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView);
		// 申请信息
		applyTextView = ViewUtils.getInstance().findTextView(this, R.id.applyTextView);
		// 操作视图
		operationLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.operationLayout);
		// 通过
		passButton = ViewUtils.getInstance().findButton(this, R.id.passButton);
		// 拒绝
		rejectButton = ViewUtils.getInstance().findButton(this, R.id.rejectButton);

		// The join-request bar stays hidden until updateApplyBar finds a pending applicant.
		operationLayout.setVisibility(View.GONE);

		// The adapter wraps messageList itself, so later changes to the list are what the adapter
		// displays.
		if (messageAdapter == null) {
			messageAdapter = new GroupChatAdapter(this, messageList);
		}
		messageAdapter.setCallback(this);
		listView = (PullToRefreshListView) findViewById(R.id.project_list_view);
		// Pull refresh and load-more are switched off on the widget; refreshes are started by code
		// through loadMessages.
		listView.setPullRefreshEnabled(false);

		listView.setMoreLoading(false);
		// Fully transparent cache hint stops the list from drawing a solid background while
		// scrolling.
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(messageAdapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		Drawable drawable = getResources().getDrawable(R.drawable.apps_base_default_image);
		listView.getRefreshableView().setSelector(drawable);
		listView.getRefreshableView().setOnItemClickListener(new ChatItemClickListener(this));

		listView.setOnRefreshListener(new ChatRefreshListener(this));
		if (this.groupArticle != null) {
			titleTextView.setText(this.groupArticle.getContents());
		}

		// Each smiley button uses this activity as its listener, so its clicks reach onClick below
		// rather than ChatClickListener.
		button1 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button1, this);
		button2 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button2, this);
		button3 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button3, this);
		button4 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button4, this);
		button5 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button5, this);
		button6 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button6, this);
		button7 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button7, this);
		button8 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button8, this);
		button9 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button9, this);
		button10 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button10, this);
		button11 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button11, this);
		button12 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button12, this);
		button13 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button13, this);
		button14 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button14, this);
		button15 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button15, this);
		button16 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button16, this);
		button17 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button17, this);
		button18 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button18, this);
		button19 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button19, this);
		button20 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button20, this);
		button21 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button21, this);
		button22 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button22, this);
		button23 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button23, this);
		button24 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button24, this);
		button25 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button25, this);
		button26 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button26, this);
		button27 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button27, this);
		button28 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button28, this);

		// The tag is the 1-based smiley number; onClick subtracts one to index
		// SmileyParser.smileyTexts, so button1 maps to entry 0.
		button1.setTag(1);
		button2.setTag(2);
		button3.setTag(3);
		button4.setTag(4);
		button5.setTag(5);
		button6.setTag(6);
		button7.setTag(7);
		button8.setTag(8);
		button9.setTag(9);
		button10.setTag(10);
		button11.setTag(11);
		button12.setTag(12);
		button13.setTag(13);
		button14.setTag(14);
		button15.setTag(15);
		button16.setTag(16);
		button17.setTag(17);
		button18.setTag(18);
		button19.setTag(19);
		button20.setTag(20);
		button21.setTag(21);
		button22.setTag(22);
		button23.setTag(23);
		button24.setTag(24);
		button25.setTag(25);
		button26.setTag(26);
		button27.setTag(27);
		button28.setTag(28);

		// ListView滚动监听器
		listView.getRefreshableView().setOnScrollListener(new ChatScrollListener(this));

		// 给各按钮设置事件监听器
		ChatClickListener clickListener = new ChatClickListener(this);

		addButton.setOnClickListener(clickListener);

		sendButton.setOnClickListener(clickListener);

		faceButton.setOnClickListener(clickListener);

		voiceButton.setOnClickListener(clickListener);

		keyboardButton.setOnClickListener(clickListener);

		photoLayout.setOnClickListener(clickListener);

		cameraLayout.setOnClickListener(clickListener);

		passButton.setOnClickListener(clickListener);

		rejectButton.setOnClickListener(clickListener);

		messageEditText.addTextChangedListener(new ChatTextWatcher(this));

		// 触摸录音事件监听listener
		VoiceTouchListener touchListener = new VoiceTouchListener(this);

		pressButton.setOnTouchListener(touchListener);

		// 加载数据
		loadMessages(true);

		// 这里接收一个更新的间隔
		startUpdate(true, 3000, 5000);
	}

	// 储存文件路径
	protected String currentFilePath = "";

	// 结束录音并发送
	public final void finishVoiceRecording() {
		// Resets the hold-to-talk button, hides the recording overlay and restores its hint text
		// and image, so the next recording starts from the same state.
		pressButton.setText("按住说话");
		pressButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(),
				R.drawable.chatinput_soundbtnstatus_1));
		voiceLayout.setVisibility(View.GONE);
		voiceStatusTextView.setText("手指上滑，取消发送");
		voiceStatusImage.setBackgroundDrawable(ImageCache.getInstance()
				.loadDrawable(getApplicationContext(), R.drawable.uce_lu));

		// Stops the second update loop that drives doUpdate2 during recording.
		startUpdate2(false, 0, 0);

		// Recording is stopped before getRecordSeconds reads the file's duration.
		voiceRecorder.stop();
		voiceRecorder.stopPlaying();

		if (isSendable == true) {
			// Durations round to whole seconds, so a 400 ms press gives 0 and is rejected as too
			// short, while 600 ms gives 1 and is uploaded.
			if (getRecordSeconds() <= 0) {
				currentFilePath = "";
				ToastHelper.showMessage(this, "按键时间太短");
			} else {
				uploadFile(currentFilePath, "voice");
			}
		}
	}

	// 录音时长（秒）
	private int getRecordSeconds() {
		// 没有录音文件
		if (AppUtils.isNullOrEmpty(currentFilePath)) {
			// No path means no recording yet, or one already discarded as too short.
			return 0;
		} else {
			// Milliseconds to seconds rounded half up, for example 1499 ms gives 1 and 1500 ms
			// gives 2.
			return (int) Math.round(1.0 * voiceRecorder.getDuration(currentFilePath) / 1000);
		}
	}

	// 开始录音
	public final void startVoiceRecording() {
		// The file name is fixed, so each recording replaces the previous temp.mp3 in the cache
		// directory.
		currentFilePath = ImageCache.getInstance().getCachedImagesDir(this, "temp.mp3");
		voiceRecorder.start(currentFilePath);
	}

	/**
	 * 动态轮询控制器
	 */
	int pollCount = 0;

	/**
	 * 加载一个UI-Handler
	 */
	final Handler pollHandler = new VoiceRecordHandler(this);

	@Override
	public final void onStateChanged(MP3Recorder recorder) {

	}

	/**
	 * 录音用动态轮询
	 */
	@Override
	public void doUpdate2() {
		// Each tick posts 1234 to pollHandler so that the UI work runs on the main thread.
		pollCount++;
		new StringBuilder(String.valueOf(pollCount)).append(" |").toString();
		Message localMessage1 = new Message();
		localMessage1.what = 1234;
		pollHandler.sendMessage(localMessage1);
		// Once at least 60 ticks have passed, a recording of 60 seconds or more makes doUpdate2
		// send 1789 on every tick.
		if (pollCount >= 60) {
			int seconds = getRecordSeconds();
			new StringBuilder(String.valueOf(seconds)).append(" |").toString();
			if (seconds >= 60) {
				Message localMessage2 = new Message();
				localMessage2.what = 1789;
				pollHandler.sendMessage(localMessage2);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Releases the recorder, stops adapter playback and stops both update loops before the
		// activity goes away.
		voiceRecorder.release();
		messageAdapter.stopPlaying();
		GroupChatAdapter.noop();
		startUpdate(false, 0, 0);
		startUpdate2(false, 0, 0);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		ChatListManager.getInstance(this).setPaused(false);

		// Draft rule: the text is stored unless a default text exists and the current text matches
		// it after trimming. With default "hi" and text "hi" nothing is stored; with an empty
		// default every text, even an empty one, is stored.
		final String currText = messageEditText.getText().toString();

		if (!AppUtils.isEqualTrimmed(currText, defaultText) || AppUtils.isNullOrEmpty(defaultText)) {
			PrefsUtil.putPref(this, userId + groupId + "GroupChatContent", currText, 5);
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Broadcasts RECEIVE_STOP_CHAT_LIST to receivers of that action each time the screen comes
		// to the front.
		ChatListManager.getInstance(this).setPaused(true);

		Intent intent = new Intent();
		intent.setAction("RECEIVE_STOP_CHAT_LIST");
		sendBroadcast(intent);

		// The saved draft always replaces the field first; the default text then overrides it only
		// on the first resume, and only when it is not empty.
		final String draftContent = (String) PrefsUtil.getPref(this, userId + groupId + "GroupChatContent", "", 5);
		messageEditText.setText(draftContent);

		if (!hasRestoredDraft && !AppUtils.isNullOrEmpty(defaultText)) {
			messageEditText.setText(defaultText);
		}
		hasRestoredDraft = true;
	}

	@Override
	public void onStart() {
		super.onStart();

		// ArticleManager's enabled flag is true only between onStart and onStop, while the screen
		// is visible.
		ArticleManager.getInstance(this).enabled = true;
	}

	@Override
	public void onStop() {
		super.onStop();

		ArticleManager.getInstance(this).enabled = false;
		// Stops recorder playback when the screen is hidden.
		voiceRecorder.stopPlaying();
	}

	/**
	 * 收起面板 / 点击返回按钮
	 */
	@Override
	public void onBackPressed() {
		// The first back press closes an open add or smiley panel and resets both button icons;
		// only a press with both panels closed leaves the screen.
		if (isAddPanelOpen || isFacePanelOpen) {
			isAddPanelOpen = false;
			isFacePanelOpen = false;

			faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(),
					R.drawable.apps_base_chat_face_button_selector2));
			addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(),
					R.drawable.apps_base_chat_add_button_selector));

			setPanelMode(0);

		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCancelLoadingDialog2() {
		// Clears isUploading when the loading dialog is cancelled.
		isUploading = false;
	}

	// 布局中控件
	private LinearLayout tipsLayout;

	private Button button1;

	private Button button2;

	private Button button3;

	private Button button4;

	private Button button5;

	private Button button6;

	private Button button7;

	private Button button8;

	private Button button9;

	private Button button10;

	private Button button11;

	private Button button12;

	private Button button13;

	private Button button14;

	private Button button15;

	private Button button16;

	private Button button17;

	private Button button18;

	private Button button19;

	private Button button20;

	private Button button21;

	private Button button22;

	private Button button23;

	private Button button24;

	private Button button25;

	private Button button26;

	private Button button27;

	private Button button28;

	/**
	 * Makes sure defaultText is applied on the first onResume only.
	 */
	private boolean hasRestoredDraft = false;

	/**
	 * 列表是否可重载
	 */
	boolean isListRefreshable = true;

	/**
	 * 是否自动滚动到底部
	 */
	boolean isAutoScroll = true;

	private String lastMessageId = "";

	private String groupId = "";

	private String userId = "";

	/**
	 * 取当前的最后一条
	 */
	private String getLastMessageId() {
		int lastIndex = messageList.size() - 1;
		if (lastIndex >= 0) {
			return ((AppsArticle) messageList.get(lastIndex)).getId();
		}

		// -1 marks an empty list; loadMessages then requests with cType 0 instead of 2.
		return "-1";
	}

	/**
	 * 处理返回后上传等待的dialog
	 */
	private boolean isUploading = true;

	public final void updateApplyBar() {
		// Only the first pending applicant is shown at a time; an empty list hides the bar and
		// clears its text.
		if (applyList.size() > 0) {
			AppsArticle art = (AppsArticle) applyList.get(0);
			currentApplicant = art;

			String memberName = art.getMemberName();

			String role = "创业者";

			// memberType 1, compared after trimming, selects the investor label; any other value,
			// null included, keeps the entrepreneur label.
			if (AppUtils.isEqualTrimmed(art.getMemberType(), "1")) {
				role = "投资人";
			}

			String msg = role + "：" + memberName + "申请加入";

			operationLayout.setVisibility(View.VISIBLE);
			applyTextView.setText(msg);

		} else {
			operationLayout.setVisibility(View.GONE);
			applyTextView.setText("");
		}
	}
	/************************************************************* 文本选择表情按钮事件监听 ***********************************************************************************/
	@Override
	public void onClick(View v) {
		// Only the smiley buttons use this listener, so the tag is always their Integer number
		// from 1 to 28.
		Integer faceIndex = (Integer) v.getTag();

		final String faceText = "["
				+ SmileyParser.smileyTexts[faceIndex.intValue() - 1] + "]";

		int startIndex = messageEditText.getSelectionStart();

		final Editable editable = messageEditText.getText();

		// Inserts the bracketed smiley text at the cursor, with any selection left in place.
		editable.insert(startIndex, faceText);
	}

	@Override
	public void didSelectImage(Bitmap bitmap, String filePath) {
		// A picked image goes straight to upload as a photo; uploadDidSuccess then sends it as
		// type 3.
		uploadFile(filePath, "photo");
		final String message = "| " + filePath;
	}

	/**
	 * Sent as the photo's contentSize "width,height"; both start at 1 and change only in
	 * saveCapturedBitmap.
	 */
	int imageWidth = 1;
	int imageHeight = 1;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// The loading dialog is shown for every result before the request code is checked,
		// including a cancelled pick.
		isUploading = true;
		// 显示等待dialog
		showLoading2(this, "图片处理中...");

		ImageResultHandler handler = new ImageResultHandler(this);

		/**
		 * 拍照
		 */
		if (requestCode == 1) {
			CameraBitmapThread thread = new CameraBitmapThread(this, handler);
			thread.start();
			/**
			 * 选照片
			 */
		} else if (requestCode == 2) {
			GalleryBitmapThread thread = new GalleryBitmapThread(this, intent, handler);
			thread.start();
		}
	}

	/**
	 * 加载缩略图
	 */
	public final Bitmap loadCompressedBitmap() {
		// 加载缩略图
		final Bitmap compressedBitmap = AppUtils.decodeSampledBitmap(currentFilePath, 320, 480);

		if (compressedBitmap != null) {
			currentFilePath = AppUtils.saveBitmap(this, compressedBitmap);
		}

		return compressedBitmap;
	}

	public final void saveCapturedBitmap(Bitmap capturedBitmap) {
		if (capturedBitmap != null) {
			// Saves the bitmap, then reads the saved file back; the size is recorded only when
			// that read succeeds.
			currentFilePath = AppUtils.saveBitmap(this, capturedBitmap);

			Bitmap bitmap = BitmapFactory.decodeFile(currentFilePath);

			if (bitmap != null) {
				imageWidth = capturedBitmap.getWidth();
				imageHeight = capturedBitmap.getHeight();
			}
		}
	}

	// 切换底部面板：1 加号板，2 表情板，其他全部隐藏
	public final void setPanelMode(int mode) {
		if (mode == 1) {
			addLayout.setVisibility(View.VISIBLE);
			faceLayout.setVisibility(View.GONE);
		} else if (mode == 2) {
			addLayout.setVisibility(View.GONE);
			faceLayout.setVisibility(View.VISIBLE);
		} else {
			addLayout.setVisibility(View.GONE);
			faceLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onArticleAction(AppsArticle article) {
		final String currText = messageEditText.getText().toString();

		String newText = "";

		if (AppUtils.isNullOrEmpty(currText)) {
			newText = "@" + article.getMemberName();
		} else {
			newText = currText + "@" + article.getMemberName();
		}

		messageEditText.setText(newText);

		Editable etext = messageEditText.getText();
		if (etext instanceof Spannable) {
			// setText moves the cursor to the start, so it is moved here to the end of the new
			// text.
			Selection.setSelection((Spannable) etext, newText.length());
		}

		messageEditText.setCursorVisible(true);
		messageEditText.requestFocus();

		keyboardButton.setVisibility(View.GONE);
		voiceButton.setVisibility(View.GONE);
		sendButton.setVisibility(View.VISIBLE);
		messageEditText.setVisibility(View.VISIBLE);
		pressButton.setVisibility(View.GONE);
	}

	/**
	 * 延时50毫秒滚动列表
	 */
	public final void scrollToBottomDelayed() {
		if (messageList.size() > 0) {
			// The 50 ms delay lets the list lay out newly added rows before scrolling; an empty
			// list is not scrolled.
			new Handler().postDelayed(new ListScrollRunnable(this), 50L);
		}
	}

	/**
	 * 已登录时刷新列表
	 */
	public final void reloadIfLoggedIn() {
		if (LoginSession.isLoggedIn(this)) {
			loadMessages(true);
		}
	}

	public final void updateMemberStatus(String status, AppsArticle art) {
		// While a send or status request is running, the action is dropped without any message.
		if (!requester.isBusy()) {

			showLoading2(this, "请稍候...");
			String uri = null;

			// Status 1 approves the member through updateStatus with status 1; any other status
			// deletes the member from the group.
			if (status.equals("1")) {
				uri = "v32/member/groupMember/updateStatus.htm";
			} else {
				uri = "v32/member/groupMember/delete.htm";
			}

			Map params = new HashMap();

			params.put("memberId", art.getId());

			params.put("groupId", groupArticle.getId());

			if (status.equals("1")) {
				params.put("status", "1");
			}

			requester.postForm(new ChatHttpListener(this), uri, params, uri);
		}
	}

	@Override
	public void doTakePhoto(int height, int width) {
		try {
			// The camera writes its full-size picture to this timestamped path, and the result
			// arrives in onActivityResult with code 1.
			currentFilePath = ImageCache.getInstance().getCachedImagesDir(this,
					TimeUtils.getCurrentTimeString() + ".jpg");
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currentFilePath)));
			intent.putExtra("android.intent.extra.sizeLimit", 512);
			intent.putExtra("android.intent.extra.videoQuality", 1);
			startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doSelectPhoto(int height, int width) {
		// 选择图片
		try {
			// The gallery picker's result arrives in onActivityResult with code 2 and the chosen
			// item in the intent.
			Intent intent = new Intent();
			intent.setType("image/*"); // 选择图片
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, 2);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final Handler uiHandler = new MessageUpdateHandler(this);

	@Override
	public void doUpdate() {
		// Polling ticks are skipped while the app is in the background; otherwise 4321 is sent to
		// uiHandler on the main thread.
		if (!AppUtils.isAppInBackground(this)) {
			Message localMessage1 = new Message();
			localMessage1.what = 4321;
			this.uiHandler.sendMessage(localMessage1);
		}
	}

	/**
	 * 拉取
	 */
	public final void loadMessages(final boolean isPrepend) {

		// A newer-message poll is skipped while a request is running, but an older-page request is
		// always sent.
		if (!this.httpRequest.isBusy() || !isPrepend) {

			if (isPrepend) {
				// Newer messages start after the last item in the list and older pages start
				// before the first. With an empty list, lastMessageId keeps its previous value.
				if (messageList.size() > 0) {
					this.lastMessageId = getLastMessageId();
				}
			} else {
				if (messageList.size() > 0) {
					this.lastMessageId = (messageList.size() > 0 ? ((AppsArticle) messageList.get(0)).getId() : "-1");
				}
			}

			Map params = new HashMap();

			params.put("memberId", groupId);

			params.put("beginId", lastMessageId);

			params.put("groupId", groupArticle.getId());

			params.put("memberId", LoginSession.getCurrentMemberId(this));

			// cType 2 asks for messages after a known id, 0 is a first load with no id yet, and 1
			// is an older page. For example, a last id of 57 sends beginId 57 with cType 2.
			params.put("cType", isPrepend
					? (!AppUtils.isEqualTrimmed(lastMessageId, "-1") && !AppUtils.isEqualTrimmed(lastMessageId, "")
							? "2" : "0")
					: "1");

			params.put("pageSize", "20");

			params.put("management", groupArticle.getManagement());

			// Recorded before the request so that the listener knows whether the list was empty
			// when the request was sent.
			boolean isFirstLoad = messageList.size() == 0;

			String beginId = this.lastMessageId;

			ChatLoadListener loadHandler = new ChatLoadListener(this, isPrepend, beginId, isFirstLoad);

			this.httpRequest.postForm(loadHandler, "v32/visitor/member/groupMessage/list.htm", params, "v32/visitor/member/groupMessage/list.htm");
		}
	}

	/**
	 * 异步解析分页数据
	 */
	public final void loadPage(final boolean isPrepend, String content) {
		// Parsing runs off the main thread; the callback receives the parsed page together with
		// the direction flag.
		AsyncTaskRunner.runAsync(new ChatPageListParser(this, content), new ChatMessagesCallback(this, isPrepend));

	}

	/**
	 * 是否包含已经传过来的节点
	 */
	public final boolean containsMessage(AppsArticle message) {
		// Linear scan comparing trimmed ids, used to skip messages that are already in the list; a
		// null id matches only as AppUtils.isEqualTrimmed decides.
		final int count = messageList.size();
		final String msgId = message.getId();
		boolean exists = false;

		for (int i = 0; i < count; i++) {
			if (AppUtils.isEqualTrimmed(msgId, ((AppsArticle) messageList.get(i)).getId())) {
				exists = true;

				break;
			}
		}

		return exists;

	}

	/*************************************************************群组发送消息相关***********************************************************************************/
	public final void sendMessage(String type,String msg,String seconds){

		// A send while another request is running is dropped, so the text or upload is not posted.
		if (!this.requester.isBusy()) {

			showLoading2(this, "发送中...");
			String uri = "v32/visitor/member/groupMessage/create.htm";

			Map params = new HashMap();

			params.put("memberId", LoginSession.getCurrentMemberId(this));

			params.put("contents", msg);

			params.put("groupId", groupArticle.getId());

			params.put("contentType", type);

			params.put("memberType", groupArticle.getStatus());

			// A fresh random key is created for each send request.
			params.put("messageKey", UUID.randomUUID()+"");

			// Voice (type 2) carries its length in seconds, photo (type 3) carries "width,height",
			// and other types send no contentSize.
			if (type.equals("2")) {
				params.put("contentSize", seconds);
			} else if (type.equals("3")) {
				params.put("contentSize", imageWidth + "," + imageHeight);
			}

			// Passing the current last id lets the reply carry messages that arrived after it.
			params.put("beginId", getLastMessageId());

			this.requester.postForm(new GroupJoinResultListener(this, type), uri, params, uri);
		}
	}

	@Override
	public void  uploadDidSuccess(String url,String type){

		if (type.equals("photo")) {
			sendMessage("3", url,"");
		}else if(type.equals("voice")){

			// Recomputed from the recording file with the same rounding as getRecordSeconds; any
			// upload type other than photo or voice sends nothing.
			int seconds = (int) Math.round(1.0 * voiceRecorder.getDuration(currentFilePath) / 1000);
			sendMessage("2", url,seconds+"");
		}

	}
}
