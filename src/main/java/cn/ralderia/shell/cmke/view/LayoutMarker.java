/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package cn.ralderia.shell.cmke.view;

public interface LayoutMarker {
}
