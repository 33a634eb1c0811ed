package cn.ralderia.shell.cmke.view;

/**
 * 标记接口
 */
public abstract interface ViewTag {

}
