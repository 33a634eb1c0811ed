/*
 * Single click handler for CMProjectDetailNewActivity that dispatches on the tapped view. Collect
 * and like call toggleInteraction with action 1 or 2 once LoginSession.requireLogin returns true.
 * The member, logo and chat views open CMResourceDetailActivity for the project's member. Share
 * opens CMFilterActivity for a result, back calls onBackPressed, and sofa or comment-edit open the
 * comment editor after the login check. Each tap first goes through
 * AppUtils.disableViewTemporarily.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailClickListener implements View.OnClickListener {
   final CMProjectDetailNewActivity activity;
   ProjectDetailClickListener(CMProjectDetailNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      boolean collected = false;
      AppUtils.disableViewTemporarily(view);
      if(view == this.activity.collectLayout || view == this.activity.collectButton) {
         if(LoginSession.requireLogin(this.activity)) {
            CMProjectDetailNewActivity detailActivity = this.activity;
            boolean isCollected;
            // isCollected is true only when getIsCollected converts to a value above 0; otherwise
            // it takes collected, which stays false.
            if(AppUtils.toInteger(this.activity.project.getIsCollected()).intValue() > 0) {
               isCollected = true;
            } else {
               isCollected = collected;
            }

            detailActivity.toggleInteraction(1, isCollected);
            return;
         }
      } else {
         boolean radio;
         if(view != this.activity.memberImageView && view != this.activity.logoImageView && view != this.activity.chatButton) {
            if(view == this.activity.zanButton || view == this.activity.supportImageView) {
               if(LoginSession.requireLogin(this.activity)) {
                  // A viewer whose member id equals the project's member id, or one for whom
                  // getIsIsvoted is above 0, gets a toast instead of a like request.
                  if(LoginSession.getCurrentMemberId(this.activity).equals(this.activity.project.getMemberId())) {
                     ToastHelper.showMessage(this.activity, "亲不要过分自恋哦，^_^");
                     return;
                  }

                  if(AppUtils.toInteger(this.activity.project.getIsIsvoted()).intValue() > 0) {
                     ToastHelper.showMessage(this.activity, "亲你已经赞过了哦");
                     return;
                  }

                  this.activity.toggleInteraction(2, false);
                  return;
               }
            } else if(view != this.activity.shareLayout && view != this.activity.shareButton) {
               if(view == this.activity.backButton) {
                  this.activity.onBackPressed();
                  return;
               }

               if(view == this.activity.sofaLayout || view == this.activity.commentEditLayout) {
                  if(LoginSession.requireLogin(this.activity)) {
                     this.activity.openCommentEditor("1", this.activity.project.getProjectId());
                     return;
                  }
               }
            } else {
               radio = false;
               Intent shareIntent = new Intent(this.activity, CMFilterActivity.class);
               // CMFilterActivity gets filter 46, radio false and the share title; its result
               // returns to the activity under request code 222.
               shareIntent.putExtra("filter", 46);
               shareIntent.putExtra("radio", radio);
               shareIntent.putExtra("title", "分享");
               this.activity.startActivityForResult(shareIntent, 222);
            }
         } else {
            Intent detailIntent = new Intent(this.activity, CMResourceDetailActivity.class);
            AppsArticle detail = new AppsArticle();
            // Only the member id and type are copied into a fresh AppsArticle, which becomes the
            // detail extra for CMResourceDetailActivity.
            detail.setMemberId(this.activity.project.getMemberId());
            detail.setMemberType(this.activity.project.getMemberType());
            detailIntent.putExtra("detail", detail);
            this.activity.startActivity(detailIntent);
            return;
         }
      }

   }
}
