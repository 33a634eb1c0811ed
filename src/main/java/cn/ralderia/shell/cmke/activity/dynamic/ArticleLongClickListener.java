/*
 * Reacts to a long press by finding the row's article in the activity's articles list and opening
 * a dialog over its description. The current member's own post gets a copy-and-delete dialog wired
 * to DeleteDynamicDialogListener. Anyone else's post gets a copy-only dialog.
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

final class ArticleLongClickListener implements AdapterView.OnItemLongClickListener {
    final CMDynamicActivityOrigin activity;

    ArticleLongClickListener(CMDynamicActivityOrigin activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = (Map<String, Object>) activity.articles.get(position);
        AppsArticle article = (AppsArticle) item.get("article");
        if (article.getMemberId().equals(LoginSession.getCurrentMemberId(activity))) {
            // Set before the dialog opens; copy, cancel and the confirmation's confirm, cancel and
            // dismiss handlers clear it again.
            activity.isLoading = true;
            String text = article.getDesc();
            ActionDialog dialog = new CopyDeleteDialogBuilder(activity, text).build();
            dialog.setCanceledOnTouchOutside(true);
            ActionDialog.setCallback(new DeleteDynamicDialogListener(this, position, article));
            dialog.show();
        } else {
            String text = article.getDesc();
            StyledDialog dialog = new CopyDialogBuilder(activity, text).build();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        // Returning true consumes the long press, so Android does not also deliver an ordinary
        // item click.
        return true;
    }
}
