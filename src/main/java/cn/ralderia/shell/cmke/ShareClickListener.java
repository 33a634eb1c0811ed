/*
 * Click handler that shows a short "share" toast through the activity's application context, and
 * nothing else.
 */
package cn.ralderia.shell.cmke;

import android.view.View;
import android.widget.Toast;

final class ShareClickListener implements View.OnClickListener {

	final CMRootActivity activity;

	ShareClickListener(CMRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Toast.makeText(this.activity.getApplicationContext(), "share", Toast.LENGTH_SHORT).show();
	}
}
