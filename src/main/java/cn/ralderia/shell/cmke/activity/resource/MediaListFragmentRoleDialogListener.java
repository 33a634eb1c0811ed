/*
 * Handles a dialog button for the media-list fragment. It dismisses the dialog and, if an article
 * for the logged-in member is found, broadcasts a tab-selection request and opens the profile
 * editor that matches the member type.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4FuhuaActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4InvestorActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MediaListFragmentRoleDialogListener implements DialogInterface.OnClickListener {
    final CMMediaListFragment fragment;

    MediaListFragmentRoleDialogListener(CMMediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The user article is looked up by the current member id. When it is null, only the
        // dismissal happens; no broadcast is sent and no activity starts.
        AppsArticle user = ArticleManager.getInstance(this.fragment.getActivity()).getArticle(LoginSession.getCurrentMemberId(this.fragment.getActivity()));
        if (user != null) {
            Intent intent2 = new Intent();
            intent2.putExtra("tabIndex", 3);
            // The broadcast is sent before the editor starts and asks receivers of
            // RECEIVE_SELECT_TAB_NOTIFICATION to select tab index 3.
            intent2.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            this.fragment.getActivity().sendBroadcast(intent2);
            String memberType = LoginSession.getCurrentMemberType(this.fragment.getActivity());
            // The member type is compared after trimming: "1" opens the investor editor, "5" opens
            // the Fuhua editor, and any other value opens the creator editor. Each editor receives
            // the user article as the detail extra.
            if (AppUtils.isEqualTrimmed(memberType, "1")) {
                Intent intent = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4InvestorActivity.class);
                intent.putExtra("detail", user);
                this.fragment.getActivity().startActivity(intent);
            } else if (AppUtils.isEqualTrimmed(memberType, "5")) {
                Intent intent3 = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4FuhuaActivity.class);
                intent3.putExtra("detail", user);
                this.fragment.getActivity().startActivity(intent3);
            } else {
                Intent intent4 = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4CreatorActivity.class);
                intent4.putExtra("detail", user);
                this.fragment.getActivity().startActivity(intent4);
            }
        }
    }
}
