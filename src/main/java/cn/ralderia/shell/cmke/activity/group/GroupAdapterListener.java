/*
 * Row-button callbacks from GroupListAdapter: apply, or agree or reject the row at a position.
 */
package cn.ralderia.shell.cmke.activity.group;

public abstract interface GroupAdapterListener {
	public abstract void onAgree(int i);

	public abstract void onApply();

	public abstract void onReject(int i);
}
