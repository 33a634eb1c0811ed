/*
 * Closes the report screen when run, reaching the activity through the submit callback's listener.
 */
package cn.ralderia.shell.cmke.activity.project;

final class DelayedFinishRunnable
    implements Runnable
{

    DelayedFinishRunnable(ReportSubmitCallback parent)
    {
        super();
        this.parent = parent;
    }

    public final void run()
    {
        this.parent.parent.activity.finish();
    }

    final ReportSubmitCallback parent;
}
