/*
 * Static about page that sets the layout, back navigation and title, then writes a fixed Chinese
 * introduction of the service into the content text view. The text is written inline in the code,
 * not taken from a string resource.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMSessionUserCenterSettingAboutCMKEActivity extends CMRootActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_center_setting_about_cmke);
	
		super.initBackListener(false);
		setNavigationBarTitle(R.string.apps_session_user_setting_about_title);
		ViewUtils.getInstance().findTextView(this,R.id.contentTextView).setText("云帆社是中国领先的创业孵化综合服务平台提供商；我们通过构建创业者、好项目、孵化器、投资机构的社交生态圈，有体系地帮助用户建立精准有效的合作链接；分享、互助、联合、共赢是我们共同的理念；在这里每个人都是天使，都是导师，都是梦想的创造者，每个人都是云帆社！");
	}
	
	
}
