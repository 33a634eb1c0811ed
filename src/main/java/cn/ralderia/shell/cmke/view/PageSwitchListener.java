package cn.ralderia.shell.cmke.view;

/** Shown/hidden callbacks of a paging view (AppsLeftRightPageView). */
public interface PageSwitchListener extends LoadingListener {
}
