/*
 * Starts CMMediaListActivity from the score list's "share" row, after passing the tapped view to
 * AppUtils.disableViewTemporarily, using the same intent as OpenMediaListClickListener.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMMediaListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenMediaListFromShareClickListener implements View.OnClickListener {

    final  ScoreListAdapter adapter;

    OpenMediaListFromShareClickListener(ScoreListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        AppUtils.disableViewTemporarily(v);

        // No extras are attached, so the share row opens the list the same way the article row
        // does.
        final Intent intent = new Intent(adapter.context, CMMediaListActivity.class);
        adapter.context.startActivity(intent);
    }

}
