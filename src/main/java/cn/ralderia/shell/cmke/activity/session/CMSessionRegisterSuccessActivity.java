/*
 * Final screen of registration. The post button, the cancel button and the content layout all
 * share one click handler. The post button switches to tab 1, and the other two views switch to
 * tab 2 and ask the home screen for the project tab. Each returns RESULT_OK with the launching
 * Intent and finishes. onCreate also asks ArticleManager to sync the server time.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;

/**
 * 注册完成的界面
 */
public class CMSessionRegisterSuccessActivity extends CMRootActivity implements OnClickListener {

	private Button postButton, cancelButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_register_success);

		this.postButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.postButton, this);

		this.cancelButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.cancelButton, this);

		ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.contentLayout, this);

		// 同步服务器时间
		ArticleManager.getInstance(this).syncSysdate(null);

	}

	
	@Override
	public void onClick(View v) {
		
		// The tapped view is briefly disabled so a double tap cannot send the broadcasts twice.
		AppUtils.disableViewTemporarily(v);
		
		if (v == this.postButton) {
			
			// finish() does not return early, so the broadcast below is
			// still sent.
			this.setResult(RESULT_OK, this.getIntent());
			this.finish();//返回调用页面
			
			// 切换标签页
			Intent clearIntent = new Intent();
			clearIntent.putExtra("tabIndex", 1);
			clearIntent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");// 消息标识
			sendBroadcast(clearIntent);
			
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {

				}
				
			}, 750);
		
	        
	        
		} else {
			
			// 切换标签页
			Intent clearIntent2 = new Intent();
			// Both the cancel button and the content layout take this branch, since only
			// postButton is tested above.
			clearIntent2.putExtra("tabIndex", 2);
			clearIntent2.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");// 消息标识
			sendBroadcast(clearIntent2);
			
			// 告知首页滚动到项目界面
			Intent mainView = new Intent();
			mainView.setAction("RECEIVE_CHOOSE_PROJECT_TAB");// 消息标识
			sendBroadcast(mainView);
			
	        this.setResult(RESULT_OK, this.getIntent());
	        this.finish();
	        
		}
		
	}
	
}
