/*
 * Engine callback for a successful share; on success it asks the share activity to add the share
 * score.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.share.AppsWeChatEngine.AppsWeChatEngineCallback;

final class ShareWeChatSuccessCallback implements AppsWeChatEngineCallback {
   
   final CMShareActivity activity;
   
   ShareWeChatSuccessCallback(CMShareActivity shareActivity) {
      this.activity = shareActivity;
   }

   @Override
   public final void callbackWhenSuccess() {
      activity.addShareScore();
   }
}
