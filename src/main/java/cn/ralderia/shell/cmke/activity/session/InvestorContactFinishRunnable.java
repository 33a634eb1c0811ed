/*
 * A Runnable that finishes the investor contact activity, so closing the screen can be scheduled
 * as a task.
 */
package cn.ralderia.shell.cmke.activity.session;

final class InvestorContactFinishRunnable implements Runnable {
    final CMSessionUserCenterSettingContactInvestorActivity activity;
    InvestorContactFinishRunnable(CMSessionUserCenterSettingContactInvestorActivity caller) { this.activity = caller; }
    @Override
    public void run() { activity.finish(); }
}
