/*
 * Opens a screen for a tapped plaza item based on its data type, which is compared after trimming.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.course.CMCourseListActivity;
import cn.ralderia.shell.cmke.activity.group.CMGroupListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PlazaItemClickListener implements AdapterView.OnItemClickListener {
    final CMPlazaActivity activity;

    PlazaItemClickListener(CMPlazaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppsArticle article = (AppsArticle) this.activity.items.get(position);
        String dataType = article.getDataType();
        if (AppUtils.isEqualTrimmed(dataType, "Group")) {
            // Items of type "Group" open the group list with the article passed as "detail".
            Intent group = new Intent(this.activity, CMGroupListActivity.class);
            group.putExtra("detail", article);
            this.activity.startActivity(group);
        } else if (AppUtils.isEqualTrimmed(dataType, "Class")) {
            // Items of type "Class" open the course list with no extras; any other data type is
            // ignored.
            Intent course = new Intent(this.activity, CMCourseListActivity.class);
            this.activity.startActivity(course);
        }
    }
}
