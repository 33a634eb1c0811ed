/*
 * Dialog-button handler that dismisses its dialog and then opens a profile editor chosen by the
 * member type stored in LoginSession. Type "1" opens the investor editor, type "5" the Fuhua
 * editor, and any other value the creator editor. Each editor receives the article this listener
 * was built with.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionMeArticleClickListener implements DialogInterface.OnClickListener {
    final CMSessionMeFragment fragment;
    private final AppsArticle article;

    SessionMeArticleClickListener(CMSessionMeFragment fragment, AppsArticle article) {
        this.fragment = fragment;
        this.article = article;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Open the profile editor that matches the member type
        String memberType = LoginSession.getCurrentMemberType(this.fragment.getActivity());
        if (AppUtils.isEqualTrimmed(memberType, "1")) {
            Intent memberMicroIntent = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4InvestorActivity.class);
            // All three branches put the same article under the "detail" extra key; only the
            // target activity class differs.
            memberMicroIntent.putExtra("detail", this.article);
            this.fragment.startActivity(memberMicroIntent);
        } else if (AppUtils.isEqualTrimmed(memberType, "5")) {
            Intent memberMicroIntent = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4FuhuaActivity.class);
            memberMicroIntent.putExtra("detail", this.article);
            this.fragment.startActivity(memberMicroIntent);
        } else {
            Intent memberMicroIntent = new Intent(this.fragment.getActivity(), CMSessionUserInfoEditing4CreatorActivity.class);
            memberMicroIntent.putExtra("detail", this.article);
            this.fragment.startActivity(memberMicroIntent);
        }
    }
}
