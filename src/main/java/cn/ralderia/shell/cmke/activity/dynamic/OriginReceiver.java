/*
 * Reacts to three broadcasts for CMDynamicActivityOrigin. A dynamic operation refreshes its
 * notification badge; login and logout both empty its article list and notify the adapter, so the
 * list redraws empty until new data arrives.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class OriginReceiver extends BroadcastReceiver
{
   final CMDynamicActivityOrigin activity;

   OriginReceiver(CMDynamicActivityOrigin activityOrgin)
   {
     this.activity = activityOrgin;
   }

   @Override
   public final void onReceive(Context context, Intent intent)
   {
     String action = intent.getAction();
     if (action.equals("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION"))
     {
    	 this.activity.updateNotificationBadge();
     }
     else if(action.equals("RECEIVE_LOGOUT_NOTIFICATION"))
     {
    	 // Clearing comes before the notify so the adapter never reports rows that are gone; login
    	 // follows the same two steps.
    	 this.activity.articles.clear();
    	 this.activity.adapter.notifyDataSetChanged();
     }
     else if (action.equals("RECEIVE_LOGIN_NOTIFICATION"))
     {
     	this.activity.articles.clear();
   	    this.activity.adapter.notifyDataSetChanged();
     }
   }
}
