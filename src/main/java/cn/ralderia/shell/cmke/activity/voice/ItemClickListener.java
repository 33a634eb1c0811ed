/*
 * Opens the detail screen for a tapped row, passing the adapter item under the "detail" extra that
 * CMVoiceDetailActivity reads. The item must be an AppsArticle, or the cast fails.
 */
package cn.ralderia.shell.cmke.activity.voice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    final CMVoiceListActivity activity;

    ItemClickListener(CMVoiceListActivity ctx)
    {
        activity = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, CMVoiceDetailActivity.class);
        intent.putExtra("detail", (AppsArticle) parent.getItemAtPosition(position));
        activity.startActivity(intent);
    }

}
