/*
 * Declares an empty callback type that ScaleAnimationListener keeps as a field.
 */
package cn.ralderia.shell.cmke.util;

public interface AnimationCallback
{
}
