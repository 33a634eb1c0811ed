/*
 * Finishes the activity behind the adapter's context when the back button is tapped, so that
 * context must be an Activity or the cast fails.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.view.View;

final class MediaNewsBackClickListener implements View.OnClickListener {
    final MediaNewsListAdapter adapter;

    MediaNewsBackClickListener(MediaNewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ((Activity) this.adapter.context).finish();
    }
}
