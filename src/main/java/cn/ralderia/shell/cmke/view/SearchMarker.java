/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package cn.ralderia.shell.cmke.view;

public interface SearchMarker {
}
