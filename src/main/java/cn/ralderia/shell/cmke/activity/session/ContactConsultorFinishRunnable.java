/*
 * A Runnable that finishes the consultor contact activity, so that closing the screen can be
 * scheduled instead of done at once.
 */
package cn.ralderia.shell.cmke.activity.session;

final class ContactConsultorFinishRunnable implements Runnable {
    final CMSessionUserCenterSettingContactConsultorActivity activity;
    ContactConsultorFinishRunnable(CMSessionUserCenterSettingContactConsultorActivity caller) { this.activity = caller; }
    @Override
    public void run() { activity.finish(); }
}
