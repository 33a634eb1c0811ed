/*
 * Listener adapter whose share-success hook credits the share through the activity's
 * addShareScore.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.share.AppsWeiboListenerAdapter;

final class ShareWeiboListener extends AppsWeiboListenerAdapter {
   
   final CMShareActivity activity;
   
   ShareWeiboListener(CMShareActivity shareActivity) {
      this.activity = shareActivity;
   }

   @Override
   public final void uShareSuccess() {
      activity.addShareScore();
   }
}
