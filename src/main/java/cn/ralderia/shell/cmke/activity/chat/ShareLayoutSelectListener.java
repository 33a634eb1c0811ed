package cn.ralderia.shell.cmke.activity.chat;

/**
 * Receives the chosen share layout. ShareLayoutClickListener passes 0 to 3 in layout order.
 */
public interface ShareLayoutSelectListener {
	public void selectShareLayout(int position);
}
