/*
 * Declares one no-argument reload() for implementers to supply.
 */
package cn.ralderia.shell.cmke;

public interface Reloadable {
	public void reload();
}
