package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;

/**
 * Skill picker of the registration form: the type list "62", answered under "CMSessionRegisterActivity_Skill" and "CMSessionRegisterActivity_Skill:id".
 */
public class CMSelectTeTcActivity extends CMFilterMemberSkillActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("from", "CMSessionRegisterActivity_Skill");
		getIntent().putExtra("limit", 2);
		getIntent().putExtra("type", 0);
		getIntent().putExtra("radio", false);
		getIntent().putExtra("loadType", "62");
		getIntent().putExtra("title", "选择职业技能");
		super.onCreate(savedInstanceState);
	}
}
