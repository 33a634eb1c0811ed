/*
 * Click handler that opens CMFilterActivity from the plan detail screen with a fixed set of extras
 * and waits for its result.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;

final class FilterClickListener implements View.OnClickListener {
	final CMProjectBussinessPlanDetailActivity activity;

	FilterClickListener(final CMProjectBussinessPlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View target) {
		// The tapped view is disabled for a short time before the launch.
		AppUtils.disableViewTemporarily(target);

		final Intent intent = new Intent(
			this.activity, CMFilterActivity.class);
		// The extras are passed as they are: filter as the int 45, radio as false, and a title
		// meaning "send to email".
		intent.putExtra("filter", 45);
		intent.putExtra("radio", false);
		intent.putExtra("title", "发送到邮箱");
		// The reply reaches the activity's onActivityResult with request code 111, which is how
		// that reply is told apart from other results.
		this.activity.startActivityForResult(intent, 111);
	}
}
