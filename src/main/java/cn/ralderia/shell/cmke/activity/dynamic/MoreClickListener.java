/*
 * Forwards a click on the more row to the adapter's OperationListener.onMoreClick, doing nothing
 * while the adapter has no listener.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
   final DynamicOperationAdapter adapter;


   MoreClickListener(DynamicOperationAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      if(this.adapter.listener != null) {
         this.adapter.listener.onMoreClick();
      }

   }
}
