/*
 * Finishes the feedback activity when run, so closing the screen can be posted as a delayed task.
 */
package cn.ralderia.shell.cmke.activity.session;

final class FeedbackFinishRunnable implements Runnable {
    final CMSessionUserCenterSettingFeedbackActivity activity;
    FeedbackFinishRunnable(CMSessionUserCenterSettingFeedbackActivity caller) { this.activity = caller; }
    @Override
    public void run() { activity.finish(); }
}
