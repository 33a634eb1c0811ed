/*
 * Item click listener that holds the chat activity, but its onItemClick body is empty, so tapping
 * any row has no effect.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;
import android.widget.AdapterView;

final class ChatItemClickListener implements AdapterView.OnItemClickListener {
   final CMGroupChatActivity activity;

   ChatItemClickListener(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
   }
}
