/*
 * When a school row is tapped, the school at that position in displaySchools is sent back to the
 * caller as valueStr and value, and the list activity closes. Rows whose isPinyinCha is true are
 * ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    final CMResourceSchoolListActivity activity;

    SchoolItemClickListener(CMResourceSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes displaySchools directly, which assumes the list rows line up
        // one-to-one with that list.
        AppsArticle school = (AppsArticle) this.activity.displaySchools.get(position);

        if (school.isPinyinCha()) {
            return;
        }

        // Reusing the launch Intent keeps any extras it was started with in the returned result.
        Intent intent = this.activity.getIntent();
        intent.putExtra("valueStr", school.getSchoolName());
        intent.putExtra("value", school.getId());
        // Unlike the input screen, no province is returned.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
