/*
 * Opens the detail screen for a tapped item in the more list, choosing the target from the
 * activity's filter string. The people, project-talk and topic filters pass only the article id as
 * "id". The 60-second topic filter passes the whole article as "detail".
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.people.CMPeopleRecommendationActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectTalkActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopic60SecondsActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopicHeatActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MoreListItemClickListener implements AdapterView.OnItemClickListener {
    final CMMoreListActivity activity;

    MoreListItemClickListener(CMMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into items. A filter that matches none of the four
        // names leaves the tap with no effect.
        AppsArticle article = (AppsArticle) this.activity.items.get(position);
        Intent _id;
        // Tapping the item this list was opened for closes the screen instead of opening that item
        // again.
        if (article.getId().equals(this.activity.currentDataId)) {
            this.activity.finish();
        } else if ("CM_FILTER_MORE_PEOPLE".equals(this.activity.filter)) {
            _id = new Intent(this.activity, CMPeopleRecommendationActivity.class);
            _id.putExtra("id", article.getId());
            this.activity.startActivity(_id);
        } else if ("CM_FILTER_MORE_PROJECT_TALK".equals(this.activity.filter)) {
            _id = new Intent(this.activity, CMProjectTalkActivity.class);
            _id.putExtra("id", article.getId());
            this.activity.startActivity(_id);
        } else if ("CM_FILTER_MORE_TOPIC".equals(this.activity.filter)) {
            _id = new Intent(this.activity, CMTopicHeatActivity.class);
            _id.putExtra("id", article.getId());
            this.activity.startActivity(_id);
        } else if ("CM_FILTER_MORE_TOPIC_60_SECOND".equals(this.activity.filter)) {
            _id = new Intent(this.activity, CMTopic60SecondsActivity.class);
            _id.putExtra("detail", article);
            this.activity.startActivity(_id);
        }
    }
}
