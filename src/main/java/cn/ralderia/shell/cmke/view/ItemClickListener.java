/*
 * Click listener for a popup menu item that has no text view. Any click forwards the stored item
 * view and a null text view to the callback, when one is set.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

	final PopupMenu popup;
	private final ViewTextCallback listener;
	private final View view;
	
	
	ItemClickListener(final PopupMenu menu,final ViewTextCallback listener,final View view){
		this.popup = menu;
		this.listener = listener;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		if(this.listener!=null)this.listener.onTextClick(this.view,null);
	}
}
