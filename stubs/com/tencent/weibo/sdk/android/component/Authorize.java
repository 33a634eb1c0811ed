// Stand-in for the Tencent Weibo SDK (sign-in service, not rebuilt): the SDK's web sign-in page.
// The stand-in's AuthHelper always signs in the local account, so this page has nothing to show
// and closes at once.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;

public class Authorize extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
