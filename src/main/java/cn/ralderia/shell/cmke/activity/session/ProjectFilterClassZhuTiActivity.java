package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;

/**
 * Investment subject picker of the registration form: the type list "64", answered under "CMSessionRegisterActivity_ZhuTi" and "CMSessionRegisterActivity_ZhuTi:id".
 */
public class ProjectFilterClassZhuTiActivity extends CMFilterMemberSkillActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("from", "CMSessionRegisterActivity_ZhuTi");
		getIntent().putExtra("limit", 1);
		getIntent().putExtra("type", 0);
		getIntent().putExtra("radio", false);
		getIntent().putExtra("loadType", "64");
		getIntent().putExtra("title", "选择投资主体");
		super.onCreate(savedInstanceState);
	}
}
