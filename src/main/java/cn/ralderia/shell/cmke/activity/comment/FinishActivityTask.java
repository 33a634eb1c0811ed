/*
 * Wraps the activity's finish call as a Runnable so that onBackPressed can post it to a Handler
 * with a delay.
 */
package cn.ralderia.shell.cmke.activity.comment;

final class FinishActivityTask implements Runnable {
    final CMCommentEditActivity activity;

    FinishActivityTask(CMCommentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
