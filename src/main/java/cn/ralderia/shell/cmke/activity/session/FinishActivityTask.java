/*
 * A Runnable that closes the change-password activity by calling finish when it runs.
 */
package cn.ralderia.shell.cmke.activity.session;

final class FinishActivityTask implements Runnable {
	final CMSessionChangePasswordActivity activity;
    
	FinishActivityTask(CMSessionChangePasswordActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		activity.finish();
	}
}
