/*
 * Records, plays back and uploads a short MP3 voice clip, and hands the resulting server link and
 * local path back to the caller. voiceType 1 opens in playback mode, either for a local file or
 * for a network clip that is downloaded first and shown through playWhenDownloadDidFinish. Touch
 * and click listeners on the buttons drive startRecording, stopRecording, playback and upload
 * through the public methods here. Recording progress arrives through doUpdate, which posts a
 * message to VoiceHandler once the clip reaches 60 seconds.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.content.Intent;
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
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;

import com.kubility.demo.MP3Recorder;
import com.kubility.demo.RecordingCallback;

import java.util.HashMap;
import java.util.Map;

public class CMFilterVoiceActivity extends CMRootActivity implements RecordingCallback{
	
	private LinearLayout containerLayout;
	private LinearLayout buttonLayout;
	private LinearLayout dividerLayout;
	RelativeLayout playLayout;
	RelativeLayout recordLayout;
	Button recordButton;
	Button rerecordButton;
	Button closeButton;
	Button postButton;
	TextView voiceTimeTextView;
	private ImageView voiceRecordImageView;
	Button playButton;
	
	protected HttpRequester fileUploader = null;
	protected MP3Recorder mp3Recorder = new MP3Recorder();
	
	protected String uploadPath = "";
	protected String voiceLink = "";//服务器的地址 并非本地路径
	protected String localVoicePath = "";//录音文件保存路径(本地)
	/**
	 * From the "networkOrLocal" extra: true means voiceLink must be downloaded before playing,
	 * false means localVoiceLink is played directly.
	 */
	boolean networkVoice = false;
	/**
	 * Hides the re-record button and divider and collapses the button bar to zero height, leaving
	 * playback only.
	 */
	boolean onlyPlay = false;
	/**
	 * -1 when the extra is absent, in which case the layout stays as inflated and nothing is
	 * loaded.
	 */
	int voiceType = -1;
	
	@Override
	public void onBackPressed() {
		
		stopRecording();
		
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate so the uploader exists before any later setup needs it.
		fileUploader = new HttpRequester(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.filter_voice);
		
		if(getIntent().getExtras() != null)
        {
			if(getIntent().getExtras().get("voiceType") != null){
				this.voiceType = (Integer)getIntent().getExtras().get("voiceType"); 
			}
			if(getIntent().getExtras().get("onlyPlay") != null){
				this.onlyPlay = (Boolean)getIntent().getExtras().get("onlyPlay"); 
			}
			if(getIntent().getExtras().get("networkOrLocal") != null){
				this.networkVoice = (Boolean)getIntent().getExtras().get("networkOrLocal"); 
			}
        }
		
		mp3Recorder.setRecordingCallback(this);
		
		containerLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.containerLayout);
		buttonLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.buttonLayout);
		dividerLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.dividerLayout);
		playLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.playLayout);
		recordLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.recordLayout);
		recordButton = ViewUtils.getInstance().findButton(this, R.id.recordButton);
		rerecordButton = ViewUtils.getInstance().findButton(this, R.id.rerecordButton);
		closeButton = ViewUtils.getInstance().findButton(this, R.id.closeButton);
		postButton = ViewUtils.getInstance().findButton(this, R.id.postButton);
		voiceTimeTextView = ViewUtils.getInstance().findTextView(this, R.id.voiceTimeTextView);
		voiceRecordImageView = ViewUtils.getInstance().findImageView(this, R.id.voiceRecordImageView);
		playButton = ViewUtils.getInstance().findButton(this, R.id.voicePlayButton);
		
		// Both playback branches end in the same layout; the network branch hides the container
		// until the download callback restores it.
		if(this.voiceType == 1) {
			if(!networkVoice){
				
				this.localVoicePath = getIntent().getExtras().getString("localVoiceLink");
				String logMsg = this.localVoicePath + " |";
				int recordTime = getRecordedSeconds();
				this.postButton.setVisibility(View.GONE);
				this.rerecordButton.setVisibility(this.onlyPlay?View.GONE:View.VISIBLE);
				this.dividerLayout.setVisibility(this.onlyPlay?View.GONE:View.VISIBLE);
				LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams)this.buttonLayout.getLayoutParams();
				// Button bar height is 0 for play-only and 40dp otherwise.
				buttonLayoutParams.height = this.onlyPlay?0:DensityUtils.dpToPx(this, 40);
				this.buttonLayout.setLayoutParams(buttonLayoutParams);
				this.recordButton.setVisibility(View.GONE);
				this.recordLayout.setVisibility(View.GONE);
				this.playLayout.setVisibility(View.VISIBLE);
				this.voiceTimeTextView.setText(""+recordTime + "''");
			}else {
				this.voiceLink = getIntent().getExtras().getString("voiceLink");
				String logMsg = "下载播放:" + this.voiceLink;
				this.containerLayout.setVisibility(View.GONE);
				startDownloadAudio(this.voiceLink, false);
			}
		}
		
		// One shared click listener serves all four buttons; the record button instead gets a
		// touch listener.
		VoiceClickListener clickListener = new VoiceClickListener(this);
		
		rerecordButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
		postButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		
		VoiceTouchListener voiceTouchListener = new VoiceTouchListener(this);
		
		recordButton.setOnTouchListener(voiceTouchListener);
    }
	
	
	
	
	/**
	 * Returns both the server link, which is empty until an upload sets it, and the local file
	 * path.
	 */
	public final void returnResult() {
		Intent intent = getIntent();
		intent.putExtra("voiceLink", this.voiceLink);
		intent.putExtra("localVoiceLink", this.localVoicePath);
		
		setResult(Activity.RESULT_OK, intent);
		finish();
		
	}
	

	
	public final boolean isRecording() {
		return mp3Recorder.isRecording();
	}
	
	/**
	 * Ignored while another upload is running; the file goes out as multipart field "coverImg"
	 * with request tag "uploadVoice", and the outcome is handled by VoiceUploadListener.
	 */
	public final void uploadVoice(String path) {
		if (!fileUploader.isBusy()) {
			showLoading2(CMFilterVoiceActivity.this, "语音上传中...");

			this.uploadPath = path;
			
			Map params = new HashMap();
			params.put("coverImg", "xxx.png");
			fileUploader.postMultipart(
					new VoiceUploadListener(this),
					"common/upload/fileupload.htm",
					params, "coverImg", this.uploadPath, "uploadVoice");

		}
	}
	
	public final void startRecording() {
		// The recording target path is resolved through the image cache directory with the fixed
		// name temp.mp3.
		this.localVoicePath = ImageCache.getInstance().getCachedImagesDir(this, "temp.mp3");
		
		mp3Recorder.start(this.localVoicePath);
	}
	
	/**
	 * Stops recording and also any playback; it runs before a new playback and on back press.
	 */
	public final void stopRecording() {
		
		stopRecordingAndGetPath();
		mp3Recorder.stopPlaying();
	}
	
	public final void playLocalVoice() {
		if (!AppUtils.isNullOrEmpty(this.localVoicePath)) {
			stopRecording();
			
			mp3Recorder.play(this.localVoicePath);
			
		}
	}
	
	
	/**
	 * Stops the recorder now, then runs VoiceStatusUpdater 500 ms later on a Handler bound to the
	 * calling thread.
	 */
	public final void finishRecordingDelayed() {

		
		stopRecordingAndGetPath();
		
		final Handler handler = new Handler();
		Runnable runable = new VoiceStatusUpdater(this);
		handler.postDelayed(runable, 500);
	}
	
	private String stopRecordingAndGetPath() {
		mp3Recorder.stop();
		return mp3Recorder.getFilePath();
	}
	
	
	public final void uploadRecordedVoice() {
		uploadVoice(this.localVoicePath);
	}
	
	/**
	 * Confirm re-submits the same path through VoicePathConfirmListener; cancel only dismisses.
	 */
	public final void showUploadFailedDialog(final String path) {
		CustomDialogBuilder dialog = new CustomDialogBuilder(this);
		dialog.setDefaultTitle();
		dialog.setMessage("语音上传失败，确定要重新提交？");
		dialog.setConfirmButton("提交",
				new VoicePathConfirmListener(this,path));
		dialog.setCancelButton("取消",
				new DialogDismissListener(this));
		dialog.create().show();
	}
	
	@Override
	public void voiceDownloadDidFail() {
		ToastHelper.showMessage(this, "下载语音失败");
		finish();
	}
	
	@Override
	public void playWhenDownloadDidFinish(String localPath, boolean noLoading, boolean fromCache) {
		
		this.containerLayout.setVisibility(View.VISIBLE);
		this.postButton.setVisibility(View.GONE);
		this.rerecordButton.setVisibility(this.onlyPlay?View.GONE:View.VISIBLE);
		this.dividerLayout.setVisibility(this.onlyPlay?View.GONE:View.VISIBLE);
		LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams)this.buttonLayout.getLayoutParams();
		buttonLayoutParams.height = this.onlyPlay?0:DensityUtils.dpToPx(this, 40);
		this.buttonLayout.setLayoutParams(buttonLayoutParams);
		this.recordButton.setVisibility(View.GONE);
		this.recordLayout.setVisibility(View.GONE);
		this.playLayout.setVisibility(View.VISIBLE);
		this.localVoicePath = localPath;
		int recordTime = getRecordedSeconds();
		this.voiceTimeTextView.setText(""+recordTime + "''");
	}
	
	int recordSeconds = 0;
	/**
	 * Receives the message posted from doUpdate when a recording reaches the 60-second mark.
	 */
	final Handler handler = new VoiceHandler(this);
	
	@Override
	public void doUpdate() {
		// Counts callbacks rather than time; the file duration is only read once 60 callbacks have
		// arrived, which avoids decoding the file on every tick.
		recordSeconds++;
		
		if(recordSeconds>=60)
		{
		int recordTime = getRecordedSeconds();
					
			if(recordTime >= 60)
			{
				 // The real duration is at least 60 s, so the stop is signalled through the
				 // handler using what code 0x315.
				 Message m = new Message();
			     m.what = 0x315;
				handler.sendMessage(m);
			}
		}

	}
	
	public final int getRecordedSeconds() {
		
		// Converts milliseconds to whole seconds with rounding: 59,600 ms gives 60 and 59,400 ms
		// gives 59.
		double _temp = MP3Recorder.getDuration(this.localVoicePath) * 1.0 / 1000;
		int result = (int)Math.round(_temp);
		
		return result;
	}
	
	
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        
        
        // Frees the recorder's resources as the activity goes away.
        this.mp3Recorder.release();
        
        startUpdate(false, 0, 0);
    }


	@Override
	public void onRecordingStateChanged(MP3Recorder r) {
		
	}
}
