/*
 * Opens the news list for a tapped media row, but only when the fragment's checkProfileComplete
 * returns true; otherwise the tap does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MediaListItemClickListener implements AdapterView.OnItemClickListener {
    final CMMediaListFragment fragment;

    MediaListItemClickListener(CMMediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (this.fragment.checkProfileComplete()) {
            // The click position indexes fragment.articles directly, and the chosen article is
            // passed on as the detail extra.
            AppsArticle detail = (AppsArticle) this.fragment.articles.get(position);
            Intent intent = new Intent(this.fragment.getActivity(), CMMediaNewsListActivity.class);
            intent.putExtra("detail", detail);
            this.fragment.startActivity(intent);
        }
    }
}
