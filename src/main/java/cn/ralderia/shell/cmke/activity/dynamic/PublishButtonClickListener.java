/*
 * Opens the publish screen from the dynamic fragment. The two checks run in order, so if
 * checkInfoOrPrompt returns false, requireLogin is never reached. Only when both pass is
 * CMDynamicPublishActivity started for a result, with request code 1111.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;

final class PublishButtonClickListener implements View.OnClickListener {
   final CMDynamicFragment fragment;

   PublishButtonClickListener(CMDynamicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      if(ArticleManager.getInstance(this.fragment.getActivity()).checkInfoOrPrompt("完善资料后才能发布动态哦") && LoginSession.requireLogin(this.fragment.getActivity())) {
         Intent intent = new Intent(this.fragment.getActivity(), CMDynamicPublishActivity.class);
         this.fragment.startActivityForResult(intent, 1111);
      }

   }
}
