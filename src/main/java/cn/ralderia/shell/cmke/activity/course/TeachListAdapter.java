/*
 * Binds AppsArticle entries to rows: content types 4 to 10 become a notice in the third pop
 * layout, other members' posts a left bubble, and the user's own posts a right bubble with text
 * (type 1) or a voice clip (type 2). Playback state is shared with TeachCellClickListener through
 * package fields: playingId marks the selected row, playingContents the clip last started, and the
 * mode strings choose how clicks and binds react. A click or bind selects a row and calls the
 * base's downloadAudio; onDownloadComplete plays the clip and repaints, and onStateChange repaints
 * through refreshHandler.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.RecordingAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.kubility.demo.MP3Recorder;

import java.util.List;

/**
 * 课程详情页中，课堂交互内容的列表适配器
 */
public final class TeachListAdapter extends RecordingAdapter {
	
	// 主要控件引用
	private RelativeLayout rootLayout;           // 根容器
	/**
	 * These view fields, like rootLayout above, are overwritten from the row's holder on every
	 * getView call, so outside getView they point at the views of the row bound last.
	 */
	private LinearLayout leftPopLayout;          // 左侧气泡容器
	private LinearLayout rightPopLayout;         // 右侧气泡容器
	private RelativeLayout popLayout3;           // 第三种气泡（系统消息）
	private TextView studentText;                // 发言人昵称文本
	private TextView studyText;                  // 发言内容文本
	private LinearLayout teachLayout2;           // 第二种教学布局
	private LinearLayout teachLayout1;           // 第一种教学布局
	private ImageView speekImageView;            // 语音图标
	RelativeLayout voiceContainer;               // 语音容器
	private TextView voiceTime;                  // 语音时长显示
	private Button voicePlayButton;              // 语音播放按钮
	private TextView teacherTextView;            // 教师昵称文本
	private TextView teachTextView;              // 教师发言内容文本
	private TextView operationTextView;          // 操作提示文本
	private ProgressBar downloadProgress;        // 语音下载进度条
	
	// 播放状态相关
	String teachMode;
	/**
	 * With teachMode "2", this picks between restarting on every tap ("1") and toggling the
	 * selected row ("2") in TeachCellClickListener.
	 */
	String teachSubMode;
	/**
	 * Id of the selected voice row, empty when none is selected; written by getView,
	 * TeachCellClickListener, setPlayingId and the playback hooks, and compared with article ids
	 * through AppUtils.isEqualTrimmed.
	 */
	String playingId;
	/**
	 * Contents of the clip last handed to the recorder in onDownloadComplete; emptied by
	 * onRecorderEvent, stopPlayback and clearPlayback but kept by onPause and onResume.
	 */
	private String playingContents;
	private String selfMemberId;
	TeachActionCallback teachActionListener;
	private boolean autoPlay = true;
	
	/**
	 * RefreshHandler calls the no-argument Handler constructor, so it is bound to the looper of
	 * the thread that constructs this adapter, and onStateChange repaints happen there.
	 */
	final Handler refreshHandler = new RefreshHandler(this);

	public TeachListAdapter(Context context, List list) {
		super(context, list);
	}

	/**
	 * Read by TeachActionHandler.onSpeakRequested, which is why callers invoke that callback
	 * before clearing playingId.
	 */
	public final String getPlayingId() {
		return playingId;
	}

	public final void setTeachActionListener(TeachActionCallback listener) {
		this.teachActionListener = listener;
	}

	/**
	 * The listener is told first, while playingId still names the row, and only then are both
	 * playing fields emptied and the rows redrawn with the idle look.
	 */
	@Override
	public final void onRecorderEvent(MP3Recorder recorder) {
		if (teachActionListener != null) {
			teachActionListener.onSpeakRequested(this, teachMode, teachSubMode);
		}
		playingContents = "";
		playingId = "";
		notifyDataSetChanged();
	}

	@Override
	public final void onStateChange(String state) {
		Message msg = new Message();
		refreshHandler.sendMessage(msg);
	}

	@Override
	public final void onDownloadComplete(String contents, String id) {
		notifyDataSetChanged();
		String logText = "| " + id;
		// Any clip already playing is stopped before play(id) starts the downloaded one; the first
		// notifyDataSetChanged above runs while playingContents still holds the previous clip.
		recorder.stopPlaying();
		recorder.play(id);
		// playingContents is set after recorder.play(id). The second refresh then repaints the
		// matching cell with the playing look.
		playingContents = contents;
		notifyDataSetChanged();
	}

	public final void setAutoPlay(boolean enabled) {
		autoPlay = enabled;
	}

	/**
	 * Only repaints: the selection and playingContents stay, so each voice row's look is decided
	 * again from recorder.isPlaying().
	 */
	@Override
	public final void onPause() {
		notifyDataSetChanged();
	}

	/**
	 * In mode 1, a row whose id is set here restarts its download on its next bind if the recorder
	 * is idle.
	 */
	public final void setPlayingId(String id) {
		playingId = id;
	}

	/**
	 * The selection is cleared before onSpeakEnded is sent, the reverse of onRecorderEvent, and
	 * playingContents is left as it was.
	 */
	@Override
	public final void onResume() {
		playingId = "";
		notifyDataSetChanged();
		if (teachActionListener != null) {
			teachActionListener.onSpeakEnded(teachMode, teachSubMode);
		}
	}

	public final void setTeachSubMode(String subMode) {
		teachSubMode = subMode;
	}

	public final void stopPlayback() {
		// playingId is cleared as well, so the row falls back to the idle look and is not
		// played again on the next refresh.
		recorder.stopPlaying();
		playingContents = "";
		playingId = "";
		notifyDataSetChanged();
	}

	/**
	 * 设置教学模式
	 */
	public final void setTeachMode(String mode) {
		teachMode = mode;
	}

	public final void clearPlayback() {
		// Same steps as stopPlayback; playingId is cleared.
		recorder.stopPlaying();
		playingContents = "";
		playingId = "";
		notifyDataSetChanged();
	}

	/**
	 * A row whose memberId equals this id is drawn as the user's own; with a null id,
	 * String.equals returns false and every non-notice row goes to the left bubble.
	 */
	public final void setSelfMemberId(String memberId) {
		selfMemberId = memberId;
	}

	/**
	 * Besides drawing, binding a voice row can change playback: in mode 1 it may restart a
	 * download, and in mode 2 with sub-mode 1 it taps the selected row's container.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// New rows are inflated without a parent and keep their ViewHolder in the view tag;
		// recycled rows get it back, so the lookups run once per view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_course_teach_list_cell, null);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootLayout);
			holder.leftPopLayout = (LinearLayout) convertView.findViewById(R.id.popLayout1);
			holder.rightPopLayout = (LinearLayout) convertView.findViewById(R.id.popLayout2);
			holder.thirdPopLayout = (RelativeLayout) convertView.findViewById(R.id.popLayout3);
			holder.teachLayout1 = (LinearLayout) convertView.findViewById(R.id.teachLatyou1);
			holder.teachLayout2 = (LinearLayout) convertView.findViewById(R.id.teachLatyou2);
			holder.studentText = (TextView) convertView.findViewById(R.id.studentTextView);
			holder.studyText = (TextView) convertView.findViewById(R.id.studyTextView);
			holder.speekImage = (ImageView) convertView.findViewById(R.id.speekImageView);
			holder.popContainer = (RelativeLayout) convertView.findViewById(R.id.popContainerLayout2);
			holder.voiceTime = (TextView) convertView.findViewById(R.id.voiceTimeTextView2);
			holder.voicePlayButton = (Button) convertView.findViewById(R.id.voicePlayButton2);
			holder.teacherText = (TextView) convertView.findViewById(R.id.teacherTextView);
			holder.teachText = (TextView) convertView.findViewById(R.id.teachTextView);
			holder.operationText = (TextView) convertView.findViewById(R.id.operationTextView);
			holder.downloadProgress = (ProgressBar) convertView.findViewById(R.id.downloadingVoiceProgressBar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// 初始化成员变量引用
		this.rootLayout = holder.rootLayout;
		this.leftPopLayout = holder.leftPopLayout;
		this.rightPopLayout = holder.rightPopLayout;
		this.popLayout3 = holder.thirdPopLayout;
		this.teachLayout1 = holder.teachLayout1;
		this.teachLayout2 = holder.teachLayout2;
		this.studentText = holder.studentText;
		this.studyText = holder.studyText;
		this.speekImageView = holder.speekImage;
		this.voiceContainer = holder.popContainer;
		this.voiceTime = holder.voiceTime;
		this.voicePlayButton = holder.voicePlayButton;
		this.teacherTextView = holder.teacherText;
		this.teachTextView = holder.teachText;
		this.operationTextView = holder.operationText;
		this.downloadProgress = holder.downloadProgress;

		// 获取当前数据项
		AppsArticle article = (AppsArticle) list.get(position);
		
		// 解析数据
		String memberId = article.getMemberId();           // 发言人ID
		String memberType = article.getMemberType();       // 发言人类型
		String contentType = article.getContentType();      // 内容类型
		String contentId = article.getId();                // 内容ID
		
		if (memberId.equals(selfMemberId)) {
			memberType.equals("2");
		}
		memberType.equals("2");
		contentType.equals("2");
		
		// 获取消息内容
		String contents = article.getContents();
		String senderName = article.getMemberName();
		String teacherName = article.getMemberName();
		String voiceDuration = article.getContentSize();  // 语音时长
		article.getCreateTime();
		
		// 处理特殊内容类型
		boolean isSystemMessage = false;
		
		// Notice types get fixed text; types 4, 5, 8 and 9 keep the original contents inside it,
		// so contents "3" with type "4" becomes "PPT翻到第3页", while 6, 7 and 10 replace the contents
		// entirely.
		if ("4".equals(contentType) || "5".equals(contentType)) {
			// PPT 翻页
			contents = "PPT翻到第" + contents + "页";
			isSystemMessage = true;
		} else if ("6".equals(contentType)) {
			// 进入主讲模式
			contents = "当前是主讲模式，您将不能自由发言";
			isSystemMessage = true;
		} else if ("7".equals(contentType)) {
			// 取消主讲模式
			contents = "主讲取消了主讲模式，您可以自由发言了";
			isSystemMessage = true;
		} else if ("8".equals(contentType)) {
			// 被禁言
			contents = contents + "被主讲禁言";
			isSystemMessage = true;
		} else if ("9".equals(contentType)) {
			// 解除禁言
			contents = contents + "已恢复发言权利";
			isSystemMessage = true;
		} else if ("10".equals(contentType)) {
			// 课程结束
			contents = "主讲已结束此课堂";
			isSystemMessage = true;
		}
		
		// 检查是否正在下载语音
		boolean isDownloading = AppUtils.toBoolean(pendingMap.get(contentId));
		if (isDownloading) {
			downloadProgress.setVisibility(View.VISIBLE);
		} else {
			downloadProgress.setVisibility(View.GONE);
		}
		
		// 根据消息类型显示不同的布局
		if (isSystemMessage) {
			// 显示系统消息
			leftPopLayout.setVisibility(View.GONE);
			rightPopLayout.setVisibility(View.GONE);
			popLayout3.setVisibility(View.VISIBLE);
			operationTextView.setText(contents);
		} else if (!memberId.equals(selfMemberId)) {
			// 显示左侧对话气泡（他人发言）
			leftPopLayout.setVisibility(View.VISIBLE);
			rightPopLayout.setVisibility(View.GONE);
			popLayout3.setVisibility(View.GONE);
			studentText.setText(senderName + "：");
			
			// 处理表情
			SmileyParser parser = SmileyParser.getInstance(context);
			CharSequence spannable = parser.insertSmileysCopy(contents, DensityUtils.dpToPx(context, 20.0F));
			studyText.setText(spannable);
			
			if ("1".equals(teachMode)) {
				new NoopClickListener(this);
			}
		} else if (memberId.equals(selfMemberId)) {
			// 显示右侧对话气泡（自己的发言）
			leftPopLayout.setVisibility(View.GONE);
			rightPopLayout.setVisibility(View.VISIBLE);
			popLayout3.setVisibility(View.GONE);
			teacherTextView.setText(teacherName);
			
			// 根据消息类型显示不同内容
			if ("1".equals(contentType)) {
				// 文字消息
				voiceContainer.setVisibility(View.GONE);
				teachTextView.setVisibility(View.VISIBLE);
				
				// 处理表情
				SmileyParser parser = SmileyParser.getInstance(context);
				CharSequence spannable = parser.insertSmileysCopy(contents, DensityUtils.dpToPx(context, 20.0F));
				teachTextView.setText(spannable);
				
			} else if ("2".equals(contentType)) {
				// 语音消息
				voiceContainer.setVisibility(View.VISIBLE);
				teachTextView.setVisibility(View.GONE);
				voiceTime.setText(voiceDuration + "\"");
				
				// 设置点击监听
				TeachCellClickListener clickListener = new TeachCellClickListener(this, article, holder);
				voiceContainer.setOnClickListener(clickListener);
				
				// 根据当前教学模式处理播放
				if ("1".equals(teachMode)) {
					// This runs on every bind. A selected row for which recorder.isPlaying() is false
					// notifies the listener and calls downloadAudio again, with no progress bar.
					if (AppUtils.isEqualTrimmed(playingId, article.getId()) && !recorder.isPlaying()) {
						if (teachActionListener != null) {
							teachActionListener.onSpeakStateChanged(teachMode, teachSubMode);
						}
						playingId = article.getId();
						downloadAudio(article.getContents(), playingId, null);
					}
				} else if ("2".equals(teachMode) && "1".equals(teachSubMode)
						&& AppUtils.isEqualTrimmed(playingId, article.getId())) {
					voiceContainer.performClick();
				}
				
				// 更新 UI 状态
				boolean isLoading = AppUtils.toBoolean(pendingMap.get(contentId));
				// The flag is read again because the branch above may have started a download.
				// Both branches below render the same way: the playing look needs matching
				// contents and recorder.isPlaying() true.
				if (AppUtils.isEqualTrimmed(playingId, article.getId()) && !isLoading) {
					// 当前项为选中项且未在下载
					if (AppUtils.isEqualTrimmed(article.getContents(), playingContents)) {
						// 正在播放当前内容
						if (recorder.isPlaying()) {
							voiceTime.setTextColor(context.getResources().getColor(R.color.white));
							// The animation resource is set as the background and fetched back as
							// an AnimationDrawable, which needs start() to run.
							voicePlayButton.setBackgroundResource(R.anim.chat_pop_3_voice_animation);
							AnimationDrawable animDrawable = (AnimationDrawable) voicePlayButton.getBackground();
							if (animDrawable != null) {
								animDrawable.start();
							}
							voiceContainer.setBackgroundResource(R.drawable.apps_base_course_teach_cell_select_shape);
						} else {
							voiceTime.setTextColor(context.getResources().getColor(R.color.color_default_orange));
							voicePlayButton.setBackgroundResource(R.drawable.jzzbj_03);
							voiceContainer.setBackgroundResource(R.drawable.apps_base_course_teach_cell_unselect_shape);
						}
					} else {
						// 正在播放其他内容
						voiceTime.setTextColor(context.getResources().getColor(R.color.color_default_orange));
						voicePlayButton.setBackgroundResource(R.drawable.jzzbj_03);
						voiceContainer.setBackgroundResource(R.drawable.apps_base_course_teach_cell_unselect_shape);
					}
				} else {
					if (AppUtils.isEqualTrimmed(article.getContents(), playingContents)) {
						// 当前内容即为已加载的语音
						if (recorder.isPlaying()) {
							voiceTime.setTextColor(context.getResources().getColor(R.color.white));
							voicePlayButton.setBackgroundResource(R.anim.chat_pop_3_voice_animation);
							AnimationDrawable animDrawable = (AnimationDrawable) voicePlayButton.getBackground();
							if (animDrawable != null) {
								animDrawable.start();
							}
							voiceContainer.setBackgroundResource(R.drawable.apps_base_course_teach_cell_select_shape);
						} else {
							voiceTime.setTextColor(context.getResources().getColor(R.color.color_default_orange));
							voicePlayButton.setBackgroundResource(R.drawable.jzzbj_03);
							voiceContainer.setBackgroundResource(R.drawable.apps_base_course_teach_cell_unselect_shape);
						}
					} else {
						// 未播放，显示默认状态
						voiceTime.setTextColor(context.getResources().getColor(R.color.color_default_orange));
						voicePlayButton.setBackgroundResource(R.drawable.jzzbj_03);
						voiceContainer.setBackgroundResource(R.drawable.apps_base_course_teach_cell_unselect_shape);
					}
				}
			}
		}
		
		// 设置首行顶部间距
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
		// Only row 0 gets the 10dp top margin; other rows are set back to 0 because a recycled
		// view may still carry row 0's margin.
		if (position == 0) {
			params.topMargin = DensityUtils.dpToPx(context, 10.0F);
		} else {
			params.topMargin = 0;
		}
		rootLayout.setLayoutParams(params);
		
		return convertView;
	}
}
