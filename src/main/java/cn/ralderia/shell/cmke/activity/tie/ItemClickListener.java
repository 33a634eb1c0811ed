/*
 * Row click handler for the list fragment. After a login check it opens CMResourceDetailActivity
 * for the tapped article when the article's type is "1" or "2".
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final CMTieListFragment fragment;

    ItemClickListener(CMTieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Nothing happens unless LoginSession.requireLogin returns true for the fragment's
        // activity.
        if (LoginSession.requireLogin(fragment.getActivity())) {
            // position indexes fragment.articles directly, so the list view's row positions must
            // line up with that list.
            AppsArticle appsarticle = (AppsArticle) fragment.articles.get(position);
            String type = appsarticle.gettType();
            String columnName = appsarticle.getColumnName();
            // This is the same dispatch as the photo click in the adapter. isFromTie carries the
            // type that matched after trimming, and tieColumnName carries the article's column.
            // Other types start nothing. Here the fragment itself starts the activity.
            if (AppUtils.isEqualTrimmed(type, "1")) {
                Intent intent = new Intent(fragment.getActivity(), CMResourceDetailActivity.class);
                intent.putExtra("detail", appsarticle);
                intent.putExtra("isFromTie", "1");
                intent.putExtra("tieColumnName", columnName);
                fragment.startActivity(intent);
            } else if (AppUtils.isEqualTrimmed(type, "2")) {
                Intent intent = new Intent(fragment.getActivity(), CMResourceDetailActivity.class);
                intent.putExtra("detail", appsarticle);
                intent.putExtra("isFromTie", "2");
                intent.putExtra("tieColumnName", columnName);
                fragment.startActivity(intent);
            }
        }
    }
}
