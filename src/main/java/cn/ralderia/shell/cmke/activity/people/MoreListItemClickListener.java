/*
 * Handles taps in the recommended-people list, either closing the list or opening the detail
 * screen for the tapped entry.
 */
package cn.ralderia.shell.cmke.activity.people;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MoreListItemClickListener implements AdapterView.OnItemClickListener {
    final CMPeopleRecommendMoreListActivity activity;

    MoreListItemClickListener(CMPeopleRecommendMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is used directly as an index into items.
        AppsArticle article = (AppsArticle) this.activity.items.get(position);

        // Tapping the entry the list was opened from closes the list instead of opening a
        // duplicate.
        if(article.getId().equals(this.activity.currentDataId)) {
            this.activity.finish();
        } else {
            // filterKey2 is initialized to this same string, so the branch runs unless the field
            // is changed.
            if ("CM_FILTER_MORE_PEOPLE".equals(this.activity.filterKey2)) {
                Intent intent = new Intent(this.activity, CMPeopleRecommendationActivity.class);
                intent.putExtra("id", article.getId());
                this.activity.startActivity(intent);
            }
        }
    }
}
