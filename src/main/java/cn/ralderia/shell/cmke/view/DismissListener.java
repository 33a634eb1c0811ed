package cn.ralderia.shell.cmke.view;

public interface DismissListener {

	/**
	 * Single parameterless dismissal callback.
	 */
	void onDismiss();
}
