/*
 * Notified with a page index when that page is selected.
 */
package cn.ralderia.shell.cmke.view;

public interface PageSelectListener {
	
	void onPageSelected(int index); 
}
