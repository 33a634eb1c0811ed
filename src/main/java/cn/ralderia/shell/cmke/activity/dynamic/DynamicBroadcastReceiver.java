/*
 * Keeps CMDynamicFragment in step with app-wide broadcasts, matched by action string. An operation
 * notification refreshes the badge. A login or logout notification empties the articles list and
 * redraws the adapter, so rows from the previous session do not remain.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DynamicBroadcastReceiver extends BroadcastReceiver {
   final CMDynamicFragment fragment;

   DynamicBroadcastReceiver(CMDynamicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if(action.equals("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION")) {
         this.fragment.updateOperationBadge();
      } else if(action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
         this.fragment.articles.clear();
         this.fragment.adapter.notifyDataSetChanged();
      } else if(action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
         this.fragment.articles.clear();
         this.fragment.adapter.notifyDataSetChanged();
      }

   }
}
