/*
 * Marker interface with no methods; SplashPageAdapter stores one through setListener.
 */
package cn.ralderia.shell.cmke;

public interface SplashAdapterListener {

}
