/*
 * Handler for voice recording updates: code 1789 ends recording through finishVoiceRecording, and
 * code 1234 shows the activity's pollCount with an s suffix, so 7 shows as 7s.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.os.Message;

final class VoiceRecordHandler extends Handler {
   final CMGroupChatActivity activity;

   VoiceRecordHandler(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      if(message.what == 1789) {
         this.activity.finishVoiceRecording();
      } else if(message.what == 1234) {
         this.activity.voiceTimeText.setText(this.activity.pollCount + "s");
      }

   }
}
