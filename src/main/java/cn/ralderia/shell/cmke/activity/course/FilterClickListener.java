/*
 * Opens CMFilterLandscapeActivity for a result, passing filter 22, radio false, a fixed title and
 * color 2 as extras.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterLandscapeActivity;

final class FilterClickListener implements android.view.View.OnClickListener {

	final CMCoursePhotoActivity activity;

	FilterClickListener(CMCoursePhotoActivity photoActivity) {
		activity = photoActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, CMFilterLandscapeActivity.class);
		intent.putExtra("filter", 22);
		intent.putExtra("radio", false);
		intent.putExtra("title", "\u9009\u62E9\u64CD\u4F5C");
		intent.putExtra("color", 2);
		// The result comes back through the photo activity's onActivityResult with request code 1.
		activity.startActivityForResult(intent, 1);
	}
}
