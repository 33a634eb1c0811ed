/*
 * Long-press handler for dynamic list rows. It compares the row article's member id with the
 * logged-in member's id. Both dialogs it can show are built around the article's description text:
 * a copy-and-delete dialog for the member's own articles, or a copy-only dialog for anyone else's.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.ActionDialog;
import cn.ralderia.shell.cmke.view.CopyDeleteDialogBuilder;
import cn.ralderia.shell.cmke.view.CopyDialogBuilder;
import cn.ralderia.shell.cmke.view.StyledDialog;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class DynamicItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CMDynamicActivity activity;

    DynamicItemLongClickListener(final CMDynamicActivity activity) {
        this.activity = activity;
    }

    public final boolean onItemLongClick(final AdapterView parent, final View view, final int position, final long id) {
        AppsArticle article = (AppsArticle) ((Map) this.activity.articles.get(position)).get("article");
        if (article.getMemberId().equals(LoginSession.getCurrentMemberId(this.activity))) {
            // own article: offer copy and delete
            this.activity.loading = true;
            String desc = article.getDesc();
            ActionDialog actionDialog = new CopyDeleteDialogBuilder(this.activity, desc).build();
            actionDialog.setCanceledOnTouchOutside(true);
            // The delete handler receives the pressed row's position and article, so it can act on
            // that exact row once delete is chosen.
            ActionDialog.setCallback(new DeleteArticleDialogHandler(this, position, article));
            actionDialog.show();
        } else {
            String desc = article.getDesc();
            StyledDialog copyDialog = new CopyDialogBuilder(this.activity, desc).build();
            copyDialog.setCanceledOnTouchOutside(true);
            // Other members' articles get only the copy dialog, and the loading flag is left
            // untouched.
            copyDialog.show();
        }

        // Returning true consumes the long press, so the list does not also fire a normal item
        // click for it.
        return true;
    }
}
