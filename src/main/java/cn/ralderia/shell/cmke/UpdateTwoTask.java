/*
 * TimerTask that calls the activity's doUpdate2 each time it fires; like any TimerTask, it runs on
 * the scheduling Timer's thread.
 */
package cn.ralderia.shell.cmke;

import java.util.TimerTask;

/**
 * 定时执行 doUpdate2 的任务
 *
 */
final class UpdateTwoTask extends TimerTask {
	// 外部类实例
	final CMRootActivity activity;

    /**
     * 初始化资源实例
     */
    UpdateTwoTask(CMRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    	activity.doUpdate2();
    }

}
