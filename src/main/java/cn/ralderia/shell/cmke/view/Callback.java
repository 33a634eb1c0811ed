package cn.ralderia.shell.cmke.view;

/**
 * callBack
 * @ClassName: Callback
 */
public interface Callback {
	/**
	 * 方法的执行
	 * @Title: execute
	 */
	public void execute();
	
}
