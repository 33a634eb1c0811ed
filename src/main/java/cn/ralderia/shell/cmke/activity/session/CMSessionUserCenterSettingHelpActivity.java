/*
 * Help screen with three tappable sections. After setting the title and back navigation, onCreate
 * finds the three linear layouts and attaches one shared HelpItemClickListener to all of them.
 * Adding a section means finding its layout and registering it with that listener here as well.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class  CMSessionUserCenterSettingHelpActivity extends CMRootActivity{

	LinearLayout button1Layout;
	LinearLayout button2Layout;
	LinearLayout button3Layout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_center_setting_help);
		
		super.initBackListener(false);
		setNavigationBarTitle(R.string.apps_session_user_setting_help_title);
		
		button1Layout = ViewUtils.getInstance().findLinearLayout(this,R.id.button1Layout);
		button2Layout = ViewUtils.getInstance().findLinearLayout(this,R.id.button2Layout);
		button3Layout = ViewUtils.getInstance().findLinearLayout(this,R.id.button3Layout);
		
		HelpItemClickListener listener = new HelpItemClickListener(this);
		button1Layout.setOnClickListener(listener);
		button2Layout.setOnClickListener(listener);
		button3Layout.setOnClickListener(listener);
	}
	
	
}
