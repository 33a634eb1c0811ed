/*
 * Click handler that starts CMDynamicOperationActivity from the owning CMDynamicActivity with a
 * plain intent carrying no extras.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

final class DynamicActivityOperationClickListener implements View.OnClickListener {
	final CMDynamicActivity activity;

	DynamicActivityOperationClickListener(CMDynamicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, CMDynamicOperationActivity.class);
		this.activity.startActivity(intent);
	}
}
