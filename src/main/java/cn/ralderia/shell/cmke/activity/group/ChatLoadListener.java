/*
 * Receives the result of a chat message load. On failure it resets the pull list and redraws the
 * adapter. On success it strips the function wrapper and passes the text and the refresh flag to
 * the activity's loadPage, then may schedule a scroll to the bottom.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ChatLoadListener implements HttpRequestListener {
   private final String groupId;
   private final boolean refresh;
   private final boolean scrollToBottom;
   final CMGroupChatActivity activity;

   ChatLoadListener(CMGroupChatActivity activity, boolean refresh, String groupId, boolean scrollToBottom) {
      this.activity = activity;
      this.refresh = refresh;
      this.groupId = groupId;
      this.scrollToBottom = scrollToBottom;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      this.activity.listView.restoreAfterAction();
      this.activity.messageAdapter.notifyDataSetChanged();
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String content = AppUtils.removeFunctionWrapper(response, "null");
      CMGroupChatActivity chatActivity = this.activity;
      boolean isRefresh = this.refresh;
      String url = requester.requestUrl;
      String group = this.groupId;
      chatActivity.loadPage(isRefresh, content);
      // Scrolls when the caller asked for it or the activity has auto-scroll on, running
      // ScrollToBottomTask 250 ms later on a Handler bound to the current thread's looper.
      if(this.scrollToBottom || this.activity.isAutoScroll) {
         (new Handler()).postDelayed(new ScrollToBottomTask(this), 250L);
      }

   }
}
