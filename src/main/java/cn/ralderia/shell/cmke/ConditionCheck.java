/*
 * A single yes-or-no test that callers can hand over as an object.
 */
package cn.ralderia.shell.cmke;

public interface ConditionCheck {

	public boolean check();
}
