/*
 * Opens the profile editor for the signed-in member when the edit row or button in the score list
 * is tapped. The member's article is looked up by the current member id. If it is absent, or the
 * member type is neither "1" nor "2", the tap does nothing.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditingActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class EditMemberClickListener implements View.OnClickListener {

    final  ScoreListAdapter adapter;

    EditMemberClickListener(ScoreListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        AppUtils.disableViewTemporarily(v);

        AppsArticle article = ArticleManager.getInstance(adapter.context).getArticle(LoginSession.getCurrentMemberId(adapter.context));
        if (article != null) {
            String memberType = LoginSession.getCurrentMemberType(adapter.context);
            if (AppUtils.isEqualTrimmed(memberType, "2") || AppUtils.isEqualTrimmed(memberType, "1")) {
                final Intent intent = new Intent(adapter.context, CMSessionUserInfoEditingActivity.class);
                // The looked-up article travels as the "detail" extra.
                intent.putExtra("detail", article);
                adapter.context.startActivity(intent);
            }
        }
    }

}
