/*
 * LayoutMarker implementation that adds no methods and only holds a reference to the Fuhua editing
 * activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.LayoutMarker;

/**
 * 持有编辑页引用的LayoutMarker空实现
 */
final class SessionActivityHolder implements LayoutMarker {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    
    SessionActivityHolder(CMSessionUserInfoEditing4FuhuaActivity act) {
        activity = act;
    }
}
