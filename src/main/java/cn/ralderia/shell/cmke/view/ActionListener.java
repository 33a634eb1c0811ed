/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package cn.ralderia.shell.cmke.view;

public interface ActionListener {

	void onAction();
}
