/*
 * Opens the project talk screen for the home container's itypeId with advKey "projectInterview",
 * then cancels all notifications and marks the project-talk launch as handled.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.project.CMProjectTalkActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ProjectInterviewRunnable implements Runnable {
    final CMHomeTabContainerActivity2 activity;

    ProjectInterviewRunnable(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent projectInterview = new Intent(this.activity, CMProjectTalkActivity.class);
        projectInterview.putExtra("id", this.activity.itypeId);
        projectInterview.putExtra("advKey", "projectInterview");
        this.activity.startActivity(projectInterview);
        AppUtils.cancelAllNotifications(this.activity);
        CMHomeTabContainerActivity2.onProjectTalkActiveHandled(this.activity);
        // Setting the extra to false means later reads of this intent no longer see the
        // project-talk flag.
        this.activity.getIntent().putExtra("fromProjectTalkActive", false);
    }
}
