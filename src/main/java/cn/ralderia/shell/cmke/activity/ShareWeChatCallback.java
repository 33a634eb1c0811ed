/*
 * Share engine callback that credits a completed share by calling addShareScore on the share
 * activity.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.share.AppsWeChatEngine.AppsWeChatEngineCallback;

final class ShareWeChatCallback implements AppsWeChatEngineCallback {
   
   final CMShareActivity activity;
   
   ShareWeChatCallback(CMShareActivity shareActivity) {
      this.activity = shareActivity;
   }

   @Override
   public final void callbackWhenSuccess() {
      activity.addShareScore();
   }
}
