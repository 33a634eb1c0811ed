/*
 * Click listener for a popup menu item. A click passes the item view and its text view, both
 * captured at construction, to the callback when one is set.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;
import android.widget.TextView;

final class ItemTextClickListener implements View.OnClickListener {
	
	final PopupMenu popup;
	 
	private final ViewTextCallback listener;
	private final View view;
	private final TextView textView;
	
	ItemTextClickListener(final PopupMenu menu,final ViewTextCallback listener,final View view,final TextView textView){
		this.popup = menu;
		this.listener = listener;
		this.view = view;
		this.textView = textView;
	}
	
	@Override
	public void onClick(View v) {
		// The stored item view is passed, not the clicked view v.
		if(this.listener!=null)this.listener.onTextClick(this.view,this.textView);
	}
}
