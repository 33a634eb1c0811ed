/*
 * Empty interface; it declares no methods to implement.
 */
package cn.ralderia.shell.cmke.view;

public interface AutoFitListener {
}
