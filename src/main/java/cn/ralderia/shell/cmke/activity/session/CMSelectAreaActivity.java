package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;

/**
 * City picker of the registration form: the option list of filter 1, answered under "key".
 */
public class CMSelectAreaActivity extends CMFilterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("filter", 1);
		getIntent().putExtra("radio", false);
		getIntent().putExtra("title", "选择城市");
		super.onCreate(savedInstanceState);
	}

	public static void actionStartForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, CMSelectAreaActivity.class), requestCode);
	}
}
