/*
 * Runnable that cancels the activity's timer and timerTask fields, checking each for null so it
 * can run before either has been set.
 */
package cn.ralderia.shell.cmke;

/**
 * 定时更新定时器的取消
 *
 */
final class TimerCancelTask implements Runnable {
	// 外部类实例
	final CMRootActivity activity;
	
    /**
     * 资源实例化
     */
     TimerCancelTask(CMRootActivity activity) {
        this.activity = activity;
    }

     /**
      * 取消定时器和定时任务
      */
	@Override
	public void run() {
		if (activity.timer != null) activity.timer.cancel();
		if (activity.timerTask != null) activity.timerTask.cancel();
	}

}
