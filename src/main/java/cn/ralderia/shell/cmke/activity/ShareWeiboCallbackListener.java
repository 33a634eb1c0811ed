/*
 * Listener adapter that overrides only the share-success hook; that hook calls addShareScore on
 * the activity.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.share.AppsWeiboListenerAdapter;

final class ShareWeiboCallbackListener extends AppsWeiboListenerAdapter {
   
   final CMShareActivity activity;
   
   ShareWeiboCallbackListener(CMShareActivity shareActivity) {
      this.activity = shareActivity;
   }

   @Override
   public final void uShareSuccess() {
      activity.addShareScore();
   }
}
