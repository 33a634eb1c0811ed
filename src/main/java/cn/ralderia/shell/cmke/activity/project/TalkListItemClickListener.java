/*
 * Handles taps in the more-talks list: tapping the talk already being viewed closes this list, and
 * otherwise a talk screen is opened for the tapped id, but only when the list was opened with the
 * project-talk filter tag.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TalkListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    public final void onItemClick(android.widget.AdapterView parent, View view, int position, long id)
    {
        // The tap position indexes straight into the activity's items list, the same list the load
        // callback fills and notifies the adapter about.
        AppsArticle item = (AppsArticle) this.activity.items.get(position);
        // Tapping the talk that is already open just goes back to it
        if(item.getId().equals(this.activity.currentDataId))
            this.activity.finish();
        else
        if("CM_FILTER_MORE_PROJECT_TALK".equals(this.activity.filterTag))
        {
            // For any other filterTag, a tap on a different talk does nothing.
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.activity.project.CMProjectTalkActivity.class);
            intent.putExtra("id", item.getId());
            this.activity.startActivity(intent);
        }
    }

    TalkListItemClickListener(CMProjectTalkMoreListActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMProjectTalkMoreListActivity activity;
}
