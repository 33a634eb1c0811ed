/*
 * Click listener holding a TeachListAdapter; its onClick returns without doing anything.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final TeachListAdapter adapter;

    NoopClickListener(TeachListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
    }
}
