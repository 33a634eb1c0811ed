/*
 * Dialog button handler that sends the user to the profile editor that matches their member type.
 * It looks up the current member's article through ArticleManager, broadcasts a tab-select
 * request, then starts one of three editing activities with that article as the "detail" extra.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4FuhuaActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4InvestorActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FragmentEditProfileListener implements DialogInterface.OnClickListener {
   
   final CMRootFragment fragment;
   
   FragmentEditProfileListener(CMRootFragment rootFragment) {
      this.fragment = rootFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      AppsArticle article = ArticleManager.getInstance(fragment.getActivity()).getArticle(
            LoginSession.getCurrentMemberId(fragment.getActivity()));
      // Without a stored article for the logged-in member there is nothing to edit, so the click
      // only closes the dialog.
      if (article == null) {
         return;
      }
      
      // Asks any receiver of RECEIVE_SELECT_TAB_NOTIFICATION to select tab index 3; this broadcast
      // is sent before the editor starts.
      Intent intent = new Intent();
      intent.putExtra("tabIndex", 3);
      intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
      fragment.getActivity().sendBroadcast(intent);
      
      String memberType = LoginSession.getCurrentMemberType(fragment.getActivity());
      // Member type "1" opens the investor editor and "5" the Fuhua editor; any other type falls
      // through to the creator editor.
      if (AppUtils.isEqualTrimmed(memberType, "1")) {
         Intent editIntent = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4InvestorActivity.class);
         editIntent.putExtra("detail", article);
         fragment.getActivity().startActivity(editIntent);
      } else if (AppUtils.isEqualTrimmed(memberType, "5")) {
         Intent editIntent = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4FuhuaActivity.class);
         editIntent.putExtra("detail", article);
         fragment.getActivity().startActivity(editIntent);
      } else {
         Intent editIntent = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4CreatorActivity.class);
         editIntent.putExtra("detail", article);
         fragment.getActivity().startActivity(editIntent);
      }
   }
}
