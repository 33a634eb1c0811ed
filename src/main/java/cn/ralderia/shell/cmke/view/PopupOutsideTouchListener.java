/*
 * Touch listener on the popup content that dismisses the menu when a finger lifts above the top of
 * the pop_layout1 block. It consumes every touch, so none pass on.
 */
package cn.ralderia.shell.cmke.view;

import android.view.MotionEvent;
import android.view.View;

import cn.ralderia.shell.cmke.R;

final class PopupOutsideTouchListener implements View.OnTouchListener {
	 
	final PopupMenu popup;
	 
	PopupOutsideTouchListener(final PopupMenu menu){
		popup = menu;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getTop and event.getY are both relative to the content view. For example, with a top of
		// 40, lifting at y 20 dismisses the menu.
		int height = popup.contentView.findViewById(R.id.pop_layout1).getTop();
		int y = (int) event.getY(); // 触点处Y坐标
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) { // 顶部区域
				popup.dismiss();
			}
		}
		return true;
	}

}
