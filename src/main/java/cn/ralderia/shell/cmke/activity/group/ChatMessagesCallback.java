/*
 * Merges a parsed page of group chat messages into the activity's message list, then refreshes the
 * adapter and the applicant bar and resets the pull list. The append flag chooses whether messages
 * go to the end or the front of the list, and containsMessage skips any already present. After an
 * append, the id of the last message is saved in preferences under a key built from the member id
 * and the group id.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class ChatMessagesCallback implements ResultCallback {
   private final boolean append;
   private final boolean showLoading;
   final CMGroupChatActivity activity;

   ChatMessagesCallback(CMGroupChatActivity activity, boolean append) {
      this.activity = activity;
      this.append = append;
      this.showLoading = false;
   }

   @Override
   public final void callback(Object result) {
      if(result != null) {
         try {
            Map resultMap = (Map)result;
            List contentList = (List)resultMap.get("contentList");
            List memberList = (List)resultMap.get("mlist");
            // Appending walks contentList from its last element to its first and adds each new
            // message at the end, so [c, b, a] yields ..., a, b, c.
            if(this.append) {
               for(int i = contentList.size() - 1; i >= 0; --i) {
                  AppsArticle message = (AppsArticle)contentList.get(i);
                  if(!this.activity.containsMessage(message)) {
                     this.activity.messageList.add(message);
                  }
               }
            } else {
               // Prepending walks forward and inserts each message at index 0, so [c, b, a] ends
               // up as a, b, c, ... at the front.
               for(int i = 0; i < contentList.size(); ++i) {
                  AppsArticle message = (AppsArticle)contentList.get(i);
                  if(!this.activity.containsMessage(message)) {
                     this.activity.messageList.add(0, message);
                  }
               }
            }

            if(contentList.size() > 0) {
               this.activity.messageAdapter.notifyDataSetChanged();
            }

            if(memberList != null) {
               this.activity.applyList.clear();
               this.activity.applyList.addAll(memberList);
               this.activity.updateApplyBar();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      this.activity.listView.restoreAfterAction();
      if(this.showLoading) {
         this.activity.stopLoading2();
      }

      if(this.activity.messageList.size() > 0 && this.append) {
         String lastMessageId = ((AppsArticle)this.activity.messageList.get(this.activity.messageList.size() - 1)).getId();
         String groupId = this.activity.groupArticle.getId();
         PrefsUtil.putPref(this.activity.getApplicationContext(), LoginSession.getCurrentMemberId(this.activity.getApplicationContext()) + "_" + groupId + "_" + "groupID", lastMessageId, 5);
      }

   }
}
