package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

/**
 * Sex picker of the registration form: the option list of filter 7, answered under "key".
 */
public class CMSexRegisterActivity extends CMFilterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("filter", 7);
		getIntent().putExtra("radio", false);
		getIntent().putExtra("title", "选择性别");
		super.onCreate(savedInstanceState);
	}
}
