package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

/**
 * Work picker of the registration form: the option list of filter 9, answered under "key".
 */
public class CMSelectExpClassActivity extends CMFilterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("filter", 9);
		getIntent().putExtra("radio", false);
		getIntent().putExtra("title", "选择工作经验");
		super.onCreate(savedInstanceState);
	}
}
