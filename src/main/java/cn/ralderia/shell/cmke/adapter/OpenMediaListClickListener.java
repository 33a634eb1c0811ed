/*
 * Starts CMMediaListActivity from the score list's "article" row, after first passing the tapped
 * view to AppUtils.disableViewTemporarily.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMMediaListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenMediaListClickListener implements View.OnClickListener {

    final  ScoreListAdapter adapter;

    OpenMediaListClickListener(ScoreListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        AppUtils.disableViewTemporarily(v);

        // The intent carries no extras, so the opened list is told nothing about which row was
        // tapped.
        final Intent intent = new Intent(adapter.context, CMMediaListActivity.class);
        adapter.context.startActivity(intent);
    }

}
