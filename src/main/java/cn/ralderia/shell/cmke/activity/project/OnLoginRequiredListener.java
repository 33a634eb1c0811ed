/*
 * Callback fired by the project list click listeners when the current member is not signing.
 */
package cn.ralderia.shell.cmke.activity.project;

public interface OnLoginRequiredListener {
	
	public void onLoginRequired();
}
