/*
 * Routes clicks on the ResideMenu entries to activities by comparing the clicked view, by
 * identity, with the menu's fields. Every branch except settings and splash first needs
 * requireLogin to return true. Those branches then load the current member's AppsArticle from
 * ArticleManager and do nothing when it is null. After that they start an editor, browser,
 * favourites, detail or share action. Where the target needs the article, it is passed as the
 * "detail" extra. A view matching no field falls through every branch and starts nothing.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.CMSplashActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionBrowseListActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionCardInfoEditingActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionDynamicEditActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionFavouriteActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserCenterSettingActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditingActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MenuItemClickListener implements View.OnClickListener
{

	final ResideMenu menu;
	
	MenuItemClickListener(ResideMenu resideMenu)
	{
		super();
		menu = resideMenu;
	}
	
	public final void onClick(View v)
    {
    	// Runs before any branch, so every click passes through it, including clicks that end up
    	// starting nothing.
    	AppUtils.disableViewTemporarily(v);
    	// The info and photo entries lead to the same user-info editor.
    	if(v == menu.infoLayout || v == menu.photoLayout)
    	{
	    	// A false result ends the click here, with nothing else done.
	    	if(LoginSession.requireLogin(menu.getContext()))
	    	{
	    		AppsArticle article = ArticleManager.getInstance(menu.getContext()).getArticle(LoginSession.getCurrentMemberId(menu.getContext()));
	    		if(article != null)
	    		{
	    			// Member type "3", compared after trimming, gets a message dialog instead of
	    			// the editor.
	    			if(AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(menu.getContext()), "3"))
	    			{
	    				menu.showMessage("尊敬的导师：您的个人资料就让小编代劳吧，如需修改请联系星河秘书，谢谢！");
	    			} else
	    			{
	    	    		// Members for which isSpecialMemberType holds also get only a dialog and
	    	    		// no editor.
	    	    		if(LoginSession.isSpecialMemberType(LoginSession.getCurrentMemberId(menu.getContext())))
	    	    		{
		    				menu.showMessage("尊敬的星河秘书：您的不能修改资料喔！");
	    	        	} else
	    	        	{
			    			Intent intent = new Intent(menu.getContext(), CMSessionUserInfoEditingActivity.class);
			    			// Putting the article in an Intent extra means AppsArticle must be
			    			// Serializable or Parcelable.
			    			intent.putExtra("detail", article);
			    			menu.getContext().startActivity(intent);
	    	        	}
	    			}
	    		}
	    	}
    	} else 
    	if(v == menu.dynamicLayout)
    	{
	    	if(LoginSession.requireLogin(menu.getContext()))
	    	{
	    		AppsArticle article = ArticleManager.getInstance(menu.getContext()).getArticle(LoginSession.getCurrentMemberId(menu.getContext()));
	    		if(article != null)
	    		{
	    			// The article is only checked for null here; the activity starts without
	    			// extras.
	    			Intent intent = new Intent(menu.getContext(), CMSessionDynamicEditActivity.class);
	    			menu.getContext().startActivity(intent);
	    		}
	    	}
    	} else
    	if(v == menu.cardLayout)
    	{
	    	if(LoginSession.requireLogin(menu.getContext()))
	    	{
	    		AppsArticle article = ArticleManager.getInstance(menu.getContext()).getArticle(LoginSession.getCurrentMemberId(menu.getContext()));
	    		if(article != null)
	    		{
			    	Intent intent = new Intent(menu.getContext(), CMSessionCardInfoEditingActivity.class);
			        intent.putExtra("detail", article);
			        menu.getContext().startActivity(intent);
	    		}
	    	}
    	} else
    	if(v == menu.projectLayout)
    	{
	    	if(LoginSession.requireLogin(menu.getContext()))
	    	{
	    		AppsArticle article = ArticleManager.getInstance(menu.getContext()).getArticle(LoginSession.getCurrentMemberId(menu.getContext()));
	    		if(article != null)
	    		{
		    		// Only member type "2" reaches the project editor. Every other type goes to
		    		// the browse list.
		    		if(AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(menu.getContext()), "2"))
		    		{
		    			boolean isEditing = false;
		    			
		    			// isEditing is true only when the project id converts to a positive int.
		    			// For example "15" gives true and "0" gives false.
		    			int projectId = AppUtils.toInteger(article.getProjectId());
		    			if(projectId > 0)
		    				isEditing = true;
		    			Intent intent = new Intent(menu.getContext(), CMSessionProjectEditingActivity.class);
		    			intent.putExtra("isEditing", isEditing);
		    			menu.getContext().startActivity(intent);
		    		} else
		    		{
		    			Intent intent = new Intent(menu.getContext(), CMSessionBrowseListActivity.class);
			    		menu.getContext().startActivity(intent);
		    		}
	    		}
	    	}
    	} else if(v == menu.favouriteLayout)
    	{
    		if(LoginSession.requireLogin(menu.getContext()))
    		{
	    		AppsArticle article = ArticleManager.getInstance(menu.getContext()).getArticle(LoginSession.getCurrentMemberId(menu.getContext()));
	    		if(article != null)
	    		{
		    		Intent intent = new Intent(menu.getContext(), CMSessionFavouriteActivity.class);
		    		menu.getContext().startActivity(intent);
	    		}
    		}
    	} else if(v == menu.settingLayout)
    	{
    		// Settings opens without the login or article checks.
    		Intent intent = new Intent(menu.getContext(), CMSessionUserCenterSettingActivity.class);
    		menu.getContext().startActivity(intent);
    	} else if(v == menu.tellOutTextView)
    	{
    		if(LoginSession.requireLogin(menu.getContext()))
    		{
	    		AppsArticle article = ArticleManager.getInstance(menu.getContext()).getArticle(LoginSession.getCurrentMemberId(menu.getContext()));
	    		if(article != null)
	    		{
	    	    	// An MType that converts to 0 or less gets a toast asking the member to edit
	    	    	// their card first. The cast requires the menu's context to be an Activity.
	    	    	if(AppUtils.toInteger(LoginSession.getCurrentMType(menu.getContext())) <= 0)
	    	    	{
	    	    		ToastHelper.showCenteredMessage((Activity)menu.getContext(), "请先编辑您的名片");
	    	    	}
	    	    	else
	    	    	{
	    	    		// Shares the logged-in member's own entry, with null as the third
	    	    		// argument.
	    	    		ArticleManager.getInstance(menu.getContext()).shareMember(menu.getContext(), LoginSession.getCurrentMemberId(menu.getContext()), null);
	    	    	}
	    		}
    		}
    	} else if(v == menu.browseSelfTextView)
    	{
    		if(LoginSession.requireLogin(menu.getContext()))
    		{
	    		AppsArticle article = ArticleManager.getInstance(menu.getContext()).getArticle(LoginSession.getCurrentMemberId(menu.getContext()));
	    		if(article != null)
	    		{
	    			Intent intent = new Intent(menu.getContext(), CMResourceDetailActivity.class);
	    			intent.putExtra("detail", article);
	    			menu.getContext().startActivity(intent);
	    		}
    		}
    	} else if(v == menu.splashLayout)
    	{
    		// Splash needs no login and is marked with "fromHome" = true.
    		Intent intent = new Intent(menu.getContext(), CMSplashActivity.class);
    		intent.putExtra("fromHome", true);
    		menu.getContext().startActivity(intent);
    	}
    }
}
