/*
 * Opens CMDynamicOperationActivity from the dynamic fragment when clicked, but only after
 * LoginSession.requireLogin returns true for the fragment's activity; otherwise the click has no
 * further effect.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;

final class OpenOperationClickListener implements View.OnClickListener {
   final CMDynamicFragment fragment;


   OpenOperationClickListener(CMDynamicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         Intent intent = new Intent(this.fragment.getActivity(), CMDynamicOperationActivity.class);
         this.fragment.startActivity(intent);
      }

   }
}
