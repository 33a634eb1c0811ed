/*
 * Empty marker interface that declares no methods.
 */
package cn.ralderia.shell.cmke.view;

public interface GalleryViewMarker {}
