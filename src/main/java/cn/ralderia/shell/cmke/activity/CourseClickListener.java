/*
 * Click listener tied to the course screen; its onClick takes no action on the clicked view.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class CourseClickListener implements View.OnClickListener {
    final CMMainCourseActivity activity;

    CourseClickListener(CMMainCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
