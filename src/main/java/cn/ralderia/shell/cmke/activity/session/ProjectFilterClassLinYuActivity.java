package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;

/**
 * Investment field picker of the registration form: the type list "1", answered under "CMSessionRegisterActivity_LinYu" and "CMSessionRegisterActivity_LinYu:id".
 */
public class ProjectFilterClassLinYuActivity extends CMFilterMemberSkillActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("from", "CMSessionRegisterActivity_LinYu");
		getIntent().putExtra("limit", 2);
		getIntent().putExtra("type", 2);
		getIntent().putExtra("radio", false);
		getIntent().putExtra("loadType", "1");
		getIntent().putExtra("title", "选择投资领域");
		super.onCreate(savedInstanceState);
	}
}
