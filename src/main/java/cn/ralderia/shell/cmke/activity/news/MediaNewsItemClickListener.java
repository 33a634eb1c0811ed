/*
 * Opens the detail screen for a tapped media news row, but only when the login check passes. It
 * passes the article, a title, an isFromMedia flag and Constants.appCode08 as "advKey".
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MediaNewsItemClickListener implements AdapterView.OnItemClickListener {

    final CMMediaNewsListFragment fragment;

    MediaNewsItemClickListener(final CMMediaNewsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        if (LoginSession.requireLoginWithFlag(this.fragment.getActivity(), false)) {
            // The click position indexes fragment.articles directly, so that list must be in the
            // same order as the rows the list view shows.
            final AppsArticle articleVO = (AppsArticle) this.fragment.articles.get(position);
            final Intent intent = new Intent(this.fragment.getActivity(), CMStudyDetailActivity.class);
            intent.putExtra("detail", articleVO);
            intent.putExtra("title", "\u8d44\u8baf\u8be6\u60c5");
            intent.putExtra("isFromMedia", true);
            intent.putExtra("advKey", Constants.appCode08);
            this.fragment.startActivity(intent);
        }
    }
}
