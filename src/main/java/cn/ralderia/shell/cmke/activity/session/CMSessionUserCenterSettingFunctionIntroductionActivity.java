/*
 * Function introduction screen that sets only its layout, back navigation and title, then calls
 * the inherited initBottom helper.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;

public class CMSessionUserCenterSettingFunctionIntroductionActivity extends CMRootActivity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_center_setting_function_introduction);

		super.initBackListener(false);
		setNavigationBarTitle(R.string.apps_session_user_setting_function_intro_title);
		
		initBottom();
		
	}
	
	
}
