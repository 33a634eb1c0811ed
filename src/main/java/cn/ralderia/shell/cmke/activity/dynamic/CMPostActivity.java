/*
 * Shows a set of posting choices. Each tap first disables the tapped view through AppUtils. The
 * first layout returns RESULT_OK with the launching intent to the caller, and three other choices
 * each open a screen and close this one. Tapping the root layout, or outside the window, just
 * closes it. The second layout is visible only when the member type, trimmed, equals "2".
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.resource.CMActivityListActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionActivityEditingActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTiePostActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMPostActivity extends CMRootActivity implements View.OnClickListener {  
	private LinearLayout firstLayout;	
	private LinearLayout secondLayout;	
	private LinearLayout rootLayout;
	private Button postButton, findButton;
	
	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		
		if (v == this.firstLayout) {			
			// Hands back the intent that started this screen; the caller decides what the first
			// option does.
			this.setResult(RESULT_OK, this.getIntent()); 
			finish();
		} else if (v == this.secondLayout) {		
			Intent intent = new Intent(this, CMTiePostActivity.class);
			startActivity(intent);			
			finish();
		} else if (v == this.postButton) {	
			Intent intent = new Intent(this, CMSessionActivityEditingActivity.class);
			startActivity(intent);			
			finish();
		} else if (v == this.findButton) {	
			Intent intent = new Intent(this, CMActivityListActivity.class);
			intent.putExtra("title", "线下活动");
			startActivity(intent);			
			finish();
		} else if (v == this.rootLayout) {
			finish();
		}
	}
     
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_post);
		
		firstLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.layout1, this);		
		secondLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.layout2, this);	
		rootLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.rootLayout, this);
		postButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.postActivityButton, this);
		findButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.findActivityButton, this);
		
		if (AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(this), "2")) {
			secondLayout.setVisibility(View.VISIBLE);
		} else {
			secondLayout.setVisibility(View.GONE);
		}
		
		try {
			// setFinishOnTouchOutside only exists from API 11. Catching NoSuchMethodError lets
			// older platforms still open the screen, and the lint warning is suppressed above.
			this.setFinishOnTouchOutside(true);	
		
		} catch (Exception e) {
			e.printStackTrace(); 
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}		
	}  	
}
