/*
 * Single shared holder for one ResideMenu side menu plus a registry of open activities. Screens
 * bind their menu button to it, register ignored views, query or close the menu, and add or remove
 * themselves so that finishAllActivities can close them together. setResideMenu must run before
 * bindMenuButton, addView or removeView, which do nothing while the menu is null.
 */
package cn.ralderia.shell.cmke.data;

import android.app.Activity;
import android.view.View;

import com.special.ResideMenu.ResideMenu;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ResideMenuManager {
	ResideMenu resideMenu;
	private Activity currentActivity;
	/**
	 * Each activity is stored as both key and value, so the map works as a set of activities.
	 */
	private Map activityMap = new HashMap();
	
	private static ResideMenuManager instance = null;
	
	private ResideMenuManager() {
		
	}

	public static ResideMenuManager getInstance() {
		// Created lazily without any lock, so first use should happen on one thread.
		if (instance == null) instance = new ResideMenuManager();
		return instance;
	}
	
	public final void setCurrentActivity(Activity activity) {
		this.currentActivity = activity;
	}
	
	public final void bindMenuButton(final View menuButton) {
		if (this.resideMenu != null) {
			// 绑定监听
			View.OnClickListener listener = new ForwardClickListener(this);
			this.resideMenu.setOpenStateListener(new VisibilityListener(this, menuButton));
			// 初始化
			if (this.resideMenu.isOpened()) menuButton.setVisibility(View.VISIBLE);
			else menuButton.setVisibility(View.GONE);
	        
	        menuButton.setOnClickListener(listener);
		}
	}
	
	public final boolean isMenuOpen() {
		return this.resideMenu != null ? this.resideMenu.isOpened() : false;
	}

	public final void closeMenu() {
		if (this.resideMenu != null) this.resideMenu.close();
	}
	
	public final void finishAllActivities() {
		Iterator iter = this.activityMap.keySet().iterator();
		while (iter.hasNext()) {
			Activity activity = (Activity) this.activityMap.get(iter.next());
			activity.finish();
		}
		this.activityMap.clear();
	}
	
	public final void setResideMenu(ResideMenu menu) {
		this.resideMenu = menu;
	}
	
	public final void addView(View view) {
		if (this.resideMenu != null && view != null) {
			boolean has = false;
			// A reference scan of the ignored list, so the same view is never added to it twice.
			for (int i = 0; i < this.resideMenu.ignoredViews.size(); i++) {
				if (this.resideMenu.ignoredViews.get(i) == view) {
					has = true;
				}
			}
			
			if (!has) this.resideMenu.addIgnoredView(view);
		}
	}
	
	public final void removeView(View view) {
		if (this.resideMenu != null && view != null) this.resideMenu.removeIgnoredView(view);
	}

	public final void addActivity(Activity activity) {
		this.activityMap.put(activity, activity);
	}
	
	public final void removeActivity(Activity activity) {
		if (this.activityMap.containsKey(activity)) {
			Activity obj = (Activity) this.activityMap.get(activity);
			this.activityMap.remove(obj);
		}
	}
	
}
