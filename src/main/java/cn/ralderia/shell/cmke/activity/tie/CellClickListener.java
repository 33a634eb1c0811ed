/*
 * Click handler for the photo in a list row. It opens CMResourceDetailActivity for the row's
 * article and passes along the article's type and column name, but only when the type is "1" or
 * "2".
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CellClickListener implements View.OnClickListener {

    final TieListAdapter owner;
    private final String type;
    private final AppsArticle article;
    private final String columnName;

    CellClickListener(TieListAdapter adapter, String type, AppsArticle article, String columnName) {
        owner = adapter;
        this.type = type;
        this.article = article;
        this.columnName = columnName;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        // Types are compared after trimming. Any other type, null included, starts nothing. The
        // two branches build the same intent except for isFromTie, which carries the type that
        // matched.
        if (AppUtils.isEqualTrimmed(type, "1")) {
            // owner.context is the adapter's inherited context, the same one getView uses for
            // inflation and colours.
            Intent intent = new Intent(owner.context, CMResourceDetailActivity.class);
            intent.putExtra("detail", article);
            intent.putExtra("isFromTie", "1");
            intent.putExtra("tieColumnName", columnName);
            owner.context.startActivity(intent);
        } else if (AppUtils.isEqualTrimmed(type, "2")) {
            Intent intent = new Intent(owner.context, CMResourceDetailActivity.class);
            intent.putExtra("detail", article);
            intent.putExtra("isFromTie", "2");
            intent.putExtra("tieColumnName", columnName);
            owner.context.startActivity(intent);
        }
    }
}
