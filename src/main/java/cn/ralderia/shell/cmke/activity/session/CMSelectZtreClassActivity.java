package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

/**
 * Start-up picker of the registration form: the option list of filter 17, answered under "key".
 */
public class CMSelectZtreClassActivity extends CMFilterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("filter", 17);
		getIntent().putExtra("radio", false);
		getIntent().putExtra("title", "选择创业热度");
		super.onCreate(savedInstanceState);
	}
}
