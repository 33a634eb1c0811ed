/*
 * One click handler for every button of the share panel. Each of the eight share rows records its
 * number, 1 to 8, in qqShareType and then calls the matching share method on the activity. The
 * cancel button and a tap on the root layout both hide the menu.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class ShareTabClickListener implements View.OnClickListener {
   
   final CMShareActivity activity;
   
   ShareTabClickListener(CMShareActivity shareActivity) {
      this.activity = shareActivity;
   }

   @Override
   public void onClick(View view) {
      // Views are compared by reference, so only the exact view objects held by the activity
      // match; any other view is ignored.
      if (view == activity.shareLayout1 ) {
         activity.qqShareType = 1;
         activity.shareToWeChatSession();
      } else if (view == activity.shareLayout2 ) {
         activity.qqShareType = 2;
         activity.shareToWeChatTimeline();
      } else if (view == activity.shareLayout3 ) {
         activity.qqShareType = 3;
         activity.shareToWeiboLink();
      } else if (view == activity.shareLayout4 ) {
         activity.qqShareType = 4;
         activity.shareToWeibo();
      } else if (view == activity.shareLayout5 ) {
         activity.qqShareType = 5;
         activity.shareToQZone();
      } else if (view == activity.shareLayout6 ) {
         activity.qqShareType = 6;
         activity.shareToQQ();
      } else if (view == activity.shareLayout7 ) {
         activity.qqShareType = 7;
         activity.shareByEmail();
      } else if (view == activity.shareLayout8 ) {
         activity.qqShareType = 8;
         activity.shareBySms();
      } else if (view == activity.cancelButton ) {
         activity.hideMenu();
      } else if (view == activity.rootLayout ) {
         activity.hideMenu();
      }
   }
}
