package cn.ralderia.shell.cmke.activity;

final class UpdateDelayTask implements Runnable {
	final UpdateDialogListener owner;

	UpdateDelayTask(UpdateDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Runs 1000 ms after the update link opens, and, for a forced update, exits the app.
		owner.activity.exitApp();
	}
}
