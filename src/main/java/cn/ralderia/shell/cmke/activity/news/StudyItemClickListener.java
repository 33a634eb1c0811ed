/*
 * Opens CMStudyDetailActivity for a tapped article, passing the article under "detail" and the
 * fragment's channel key under "advKey". The click position is used directly as an index into the
 * fragment's articleList.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyItemClickListener implements AdapterView.OnItemClickListener {
    final CMStudyFragment fragment;

    StudyItemClickListener(CMStudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent,
            View view, int position, long id) {
        AppsArticle article = (AppsArticle) fragment.articleList
                .get(position);
        Intent intent = new Intent(fragment.getActivity(),
                CMStudyDetailActivity.class);
        intent.putExtra("detail", article);
        intent.putExtra("advKey", fragment.channelKey);
        fragment.startActivity(intent);
    }
}
