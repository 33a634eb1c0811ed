/*
 * Thread whose only work is calling System.gc(), which merely requests a collection from the
 * runtime.
 */
package cn.ralderia.shell.cmke;

/**
 *  触发垃圾回收
 *
 */
final class RootGcThread extends Thread {
	// 外部类实例
	final CMRootActivity activity;

    /**
     *  资源实例化
     */
    RootGcThread(CMRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        System.gc();        
    }

}
