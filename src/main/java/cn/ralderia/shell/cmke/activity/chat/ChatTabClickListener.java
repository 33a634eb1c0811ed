/*
 * Handles taps on the three tab layouts of the pager activity. The tapped tab shows its line view
 * while the other two are hidden, and the tab indicator moves to page 0, 1 or 2. The first tab
 * removes containerLayout from ResideMenuManager, and the second and third add it.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.ViewUtils;

//-- 标签点击事件
final class ChatTabClickListener implements View.OnClickListener {
	final CMChatPagerActivity activity;

	ChatTabClickListener(CMChatPagerActivity activity) {
		this.activity = activity;
	}

	//实现View.OnClickListener类处理事件的类，当触发标签点击事件之后，
	//会调用到该函数，其中传入参数是事件的触发者。
	@Override
	public void onClick(View v) {
		// Views are matched by identity against the activity's fields, so a view that is none of
		// the three tab layouts is ignored.
		if (v == activity.chuangyeLayout) {
			// INVISIBLE rather than GONE keeps the space of the hidden line views, so the tab row
			// keeps its layout when the selection changes.
			activity.lineChuangyeLayout.setVisibility(View.VISIBLE);
			activity.lineJiuyeLayout.setVisibility(View.INVISIBLE);
			activity.lineAnliLayout.setVisibility(View.INVISIBLE);
			
			// Only this first tab removes containerLayout from the reside menu. Both other tabs
			// add the same view back, so switching away from tab 0 restores it.
			activity.tabIndicator.setCurrentItem(0);
			ResideMenuManager.getInstance().removeView(
					ViewUtils.getInstance().findView(activity,
							R.id.containerLayout));
		} else if (v == activity.jiuyeLayout) {
			activity.lineJiuyeLayout.setVisibility(View.VISIBLE);
			activity.lineChuangyeLayout.setVisibility(View.INVISIBLE);
			activity.lineAnliLayout.setVisibility(View.INVISIBLE);
			
			activity.tabIndicator.setCurrentItem(1);
			ResideMenuManager.getInstance().addView(
					ViewUtils.getInstance().findView(activity,
							R.id.containerLayout));
		} else if (v == activity.anliLayout) {
			activity.lineAnliLayout.setVisibility(View.VISIBLE);
			activity.lineChuangyeLayout.setVisibility(View.INVISIBLE);
			activity.lineJiuyeLayout.setVisibility(View.INVISIBLE);
			
			activity.tabIndicator.setCurrentItem(2);
			ResideMenuManager.getInstance().addView(
					ViewUtils.getInstance().findView(activity,
							R.id.containerLayout));
		}
	}

}
