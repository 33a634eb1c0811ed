/*
 * Declares one boolean query, isBackHandled, for implementers to answer.
 */
package cn.ralderia.shell.cmke;

public interface BackPressHandler 
{
	public abstract boolean isBackHandled();
}
