/*
 * Notification settings screen with four rows: notices, sound, do-not-disturb and receiving
 * messages. onCreate reads the first three switches from preferences and the last from the current
 * article, labels each 开启 or 关闭, and sends every row tap to one shared click listener. Choices
 * come back through onActivityResult under request codes 1 to 4. The first three are written
 * straight to preferences, and the notice switch also starts or stops the update service. The
 * message switch is instead posted to the server by updateReceiveMessage, and Setting2HttpListener
 * receives the reply.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.service.AppsUpdateService;

import java.util.HashMap;
import java.util.Map;

public class CMSessionUserCenterSetting2Activity extends CMRootActivity{

	RelativeLayout noticeLayout;
	RelativeLayout soundLayout;
	RelativeLayout disturbLayout;
	RelativeLayout messageLayout;
	
	private TextView noticeTextView,soundTextView,disturbTextView;
	TextView  messageTextView;
	
	
	/**
	 * Sends the receive-message choice to the server as "1" or "0" together with the logged-in
	 * member id. The same boolean is handed to the HTTP listener, and nothing is saved locally
	 * here.
	 */
	private void updateReceiveMessage( boolean isOn)
	{
		// A second choice made while a request is still in flight is dropped, not queued.
		if (httpRequest.isBusy())
		{
			 return;
		}
		showLoading2(this,"提交中...");
		
		Map<String,String> argMap = new HashMap<String,String>();
		argMap.put("receiveMessage", (isOn ? "1" : "0"));
		argMap.put("memberId", LoginSession.getCurrentMemberId(this));
		httpRequest.postForm(new Setting2HttpListener(this,isOn), "visitor/cms/member/updateReceiveMessage.htm", argMap,"visitor/cms/member/updateReceiveMessage.htm");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only confirmed results are handled, so a cancelled picker leaves both the labels and the
		// stored settings unchanged.
		if (resultCode == RESULT_OK)
		{
			if (requestCode == 1)
			{
				// Index 0 means on and 1 means off, and any other index updates neither label nor
				// preference. data and its extras must be non-null on this path.
				int index = data.getExtras().getInt("index");
				if (index == 0) {
					noticeTextView.setText("开启");
					PrefsUtil.putPref(getApplicationContext(), "NoticeIsOn",true,2);
				}
				else if (index == 1){
					noticeTextView.setText("关闭");
					PrefsUtil.putPref(getApplicationContext(), "NoticeIsOn",false,2);
				}
				// The flag is read back from preferences rather than taken from index. An
				// unexpected index therefore still applies the previously saved choice to the
				// service, and the default true starts the service when nothing was ever stored.
				boolean isOn = ((Boolean) PrefsUtil.getPref(this, "NoticeIsOn", true,2));
				if (isOn) {
					Intent updateIntent = new Intent();
					updateIntent.setClass(this, AppsUpdateService.class);
					startService(updateIntent);
				}
				else {
					Intent updateIntent = new Intent();
					updateIntent.setClass(this, AppsUpdateService.class);
					stopService(updateIntent);
				}
			}
			else if (requestCode == 2)
			{
				int index = data.getExtras().getInt("index");
				if (index == 0) {
					soundTextView.setText("开启");
					PrefsUtil.putPref(getApplicationContext(), "SoundIsOn",true,2);
				}
				else if (index == 1){
					soundTextView.setText("关闭");
					PrefsUtil.putPref(getApplicationContext(), "SoundIsOn",false,2);
				}
			}
			else if (requestCode == 3)
			{
				int index = data.getExtras().getInt("index");
				if (index == 0) {
					disturbTextView.setText("开启");
					PrefsUtil.putPref(getApplicationContext(), "DisturbIsOn",true,2);
				}
				else if (index == 1){
					disturbTextView.setText("关闭");
					PrefsUtil.putPref(getApplicationContext(), "DisturbIsOn",false,2);
				}
			}
			else if (requestCode == 4)
			{
				int index = data.getExtras().getInt("index");
				// Unlike the other rows, this choice is neither shown nor stored here; only the
				// server request is started.
				if (index == 0) {
					updateReceiveMessage(true);
				}
				else if (index == 1){
					updateReceiveMessage(false);
				}
			}
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_center_setting2);
		
		super.initBackListener(false);
		setNavigationBarTitle(R.string.apps_session_user_center_setting2_title);
		
		noticeLayout   = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout1);
		soundLayout    = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout2);
		disturbLayout  = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout3);
		messageLayout  = ViewUtils.getInstance().findRelativeLayout(this,R.id.touchLayout4);
		
		noticeTextView  = ViewUtils.getInstance().findTextView(this,R.id.noticeTextView);
		soundTextView   = ViewUtils.getInstance().findTextView(this,R.id.soundTextView);
		disturbTextView = ViewUtils.getInstance().findTextView(this,R.id.disturbTextView);
		messageTextView = ViewUtils.getInstance().findTextView(this,R.id.messageTextView);
		
		
		Setting2ClickListener listener = new Setting2ClickListener(this);
		noticeLayout.setOnClickListener(listener);
		soundLayout.setOnClickListener(listener);
		disturbLayout.setOnClickListener(listener);
		messageLayout.setOnClickListener(listener);
		

		// Each of the first three switches defaults to on when no value is stored, so a fresh
		// install shows 开启 for all three.
		boolean isOn = ((Boolean) PrefsUtil.getPref(this, "NoticeIsOn", true,2));
		if (isOn) {
			noticeTextView.setText("开启");
		}
		else {
			noticeTextView.setText("关闭");
		}
		isOn = ((Boolean) PrefsUtil.getPref(this, "SoundIsOn", true,2));
		if (isOn) {
			soundTextView.setText("开启");
		}
		else {
			soundTextView.setText("关闭");
		}
		
		isOn = ((Boolean) PrefsUtil.getPref(this, "DisturbIsOn", true,2));
		if (isOn) {
			disturbTextView.setText("开启");
		}
		else {
			disturbTextView.setText("关闭");
		}
		
		// The message row follows the current article, not preferences. When there is no article,
		// the label keeps whatever text the layout defines.
		AppsArticle cusArt = ArticleManager.getInstance(this).getCurrentArticle();
		if (cusArt != null)
		{
			// Only a value equal to "1" after trimming counts as on; any other value shows 关闭.
			isOn = AppUtils.isEqualTrimmed(cusArt.getReceiveMessage(), "1");
			if (isOn) {
				messageTextView.setText("开启");
			}
			else {
				messageTextView.setText("关闭");
			}
		}
		
	}
	
	
}
