/*
 * Handler that responds only to message code 4321 by calling the chat activity's reloadIfLoggedIn,
 * and ignores all other codes.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.os.Message;

final class MessageUpdateHandler extends Handler {
   final CMGroupChatActivity activity;

   MessageUpdateHandler(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      if(message.what == 4321) {
         this.activity.reloadIfLoggedIn();
      }

   }
}
