/*
 * Updates the ResideMenu header views for the broadcast actions that ResideMenu.registerReceivers
 * subscribes it to. Logout clears the photo, sets a login prompt as the name and shows the hand
 * image. A user-info refresh reloads photo and name for the logged-in member from ArticleManager
 * and sets the hand's visibility from MType. The open-menu action opens the menu with direction 0.
 * Login and chat-badge actions are matched but change nothing.
 */
package com.special.ResideMenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class MenuReceiver extends BroadcastReceiver
{
	final ResideMenu menu;
	MenuReceiver(ResideMenu resideMenu)
	{
		super();
		menu = resideMenu;
	}
	
	public final void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if(action.equals("RECEIVE_LOGOUT_NOTIFICATION"))
		{
	        menu.photoImageView.setDrawable(null);
	        menu.nameTextView.setText("点击登录");
	        menu.handImageView.setVisibility(View.VISIBLE);
		} else if(action.equals("RECEIVE_LOGIN_NOTIFICATION") || action.equals("RECEIVE_RELOAD_CHAT_BADGE_NOTIFICATION"))
		{
		} else if(action.equals("RECEIVE_REFRESH_USER_INFO_NOTIFICATION"))
		{
	        if(LoginSession.isLoggedIn(menu.getContext()))
	        {
	        	String photoURL = ArticleManager.getInstance(menu.getContext()).getMemberImg(LoginSession.getCurrentMemberId(menu.getContext()));
	        	String name = ArticleManager.getInstance(menu.getContext()).getMemberName(LoginSession.getCurrentMemberId(menu.getContext()));

	        	// The hand stays visible while MType converts to 0 or less, just as when logged
	        	// out.
	        	if(AppUtils.toInteger(LoginSession.getCurrentMType(menu.getContext())) <= 0)
	        	{
	                menu.handImageView.setVisibility(View.VISIBLE);
	        	}
	        	else
	        	{
	                menu.handImageView.setVisibility(View.GONE);
	        	}
	            
	            menu.photoImageView.loadImage(photoURL, 0, true, LoginSession.getCurrentMemberId(menu.getContext()));
	            menu.nameTextView.setText(name);
	        }
	        else
	        {
	        	// display default hand
                menu.handImageView.setVisibility(View.VISIBLE);      
	        }
		} else if(action.equals("RECEIVE_REFRESH_OPEN_MENU"))
		{
		    menu.open(0);
		}
	}
}
