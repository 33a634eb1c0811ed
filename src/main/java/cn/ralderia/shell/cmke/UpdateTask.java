/*
 * TimerTask that calls the activity's doUpdate each time it fires, on the Timer's own thread
 * rather than the UI thread.
 */
package cn.ralderia.shell.cmke;

import java.util.TimerTask;

/**
 * 定时执行 doUpdate 的任务
 *
 */
final class UpdateTask extends TimerTask {
	// 外部类实例
	final CMRootActivity activity;

    /**
     * 资对象实例化
     */
    UpdateTask(CMRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    	
    	activity.doUpdate();
    	
    }

}
