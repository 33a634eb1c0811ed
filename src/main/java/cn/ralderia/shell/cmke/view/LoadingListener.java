/*
 * Pair of callbacks that show and hide a loading indicator.
 */
package cn.ralderia.shell.cmke.view;

public interface LoadingListener {

	void show();
	
	void hide();
}
