/*
 * Dialog button listener that dismisses the dialog and then, only if ArticleManager holds an
 * article for the current member id, switches to tab 3 and opens that member's profile editor. The
 * member id and type come from LoginSession. All intents use the static ArticleManager.appContext;
 * the owner field is not read here.
 */
package cn.ralderia.shell.cmke.data;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4FuhuaActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4InvestorActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class NavigateProfileEditListener implements DialogInterface.OnClickListener {
    final ArticleManager owner;

    NavigateProfileEditListener(ArticleManager outer){
        this.owner = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ArticleManager articleManager = ArticleManager.getInstance(ArticleManager.appContext);
        String meId = LoginSession.getCurrentMemberId(ArticleManager.appContext);
        AppsArticle meDetail = articleManager.getArticle(meId);
        // A missing article for the member id ends the handler right after the dismiss, with no
        // broadcast and no screen.
        if (meDetail != null) {
            Intent myintent = new Intent();
            myintent.putExtra("tabIndex", 3);
            myintent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");

            // The tab-select broadcast is sent before the editor starts, so the tab change is
            // requested first.
            ArticleManager.appContext.sendBroadcast(myintent);

            String memberType = LoginSession.getCurrentMemberType(ArticleManager.appContext);
            // 按会员类型打开对应的资料编辑界面
            if (AppUtils.isEqualTrimmed(memberType, "1")) {
                Intent intent = new Intent(ArticleManager.appContext, CMSessionUserInfoEditing4InvestorActivity.class);
                intent.putExtra("detail", meDetail);
                ArticleManager.appContext.startActivity(intent);
            } else if (AppUtils.isEqualTrimmed(memberType, "5")) {
                Intent intent = new Intent(ArticleManager.appContext, CMSessionUserInfoEditing4FuhuaActivity.class);
                intent.putExtra("detail", meDetail);
                ArticleManager.appContext.startActivity(intent);
            } else {
                Intent intent = new Intent(ArticleManager.appContext, CMSessionUserInfoEditing4CreatorActivity.class);
                intent.putExtra("detail", meDetail);
                ArticleManager.appContext.startActivity(intent);
            }
        }
    }
}
