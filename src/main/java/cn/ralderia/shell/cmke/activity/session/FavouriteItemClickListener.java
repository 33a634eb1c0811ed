/*
 * Opens the detail screen that matches a tapped favourite's itype: 1 opens the project detail, 6
 * the topic heat screen, 4 the study detail and 3 the resource detail. Any other itype does
 * nothing. Before each launch, the favourite's itypeId is copied into the id field that the target
 * screen reads.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopicHeatActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    final CMSessionFavouriteActivity activity;

    FavouriteItemClickListener(CMSessionFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes favourites directly. The AppsArticle fetched is the instance stored in
        // the list, so the setters below also change that stored favourite.
        AppsArticle article = (AppsArticle) this.activity.favourites.get(position);
        String itype = article.getItype();
        if (AppUtils.isEqualTrimmed(itype, "1")) {
            article.setProjectId(article.getItypeId());
            Intent intent = new Intent(this.activity, CMProjectDetailNewActivity.class);
            intent.putExtra("detail", article);
            this.activity.startActivity(intent);
        } else if (AppUtils.isEqualTrimmed(itype, "6")) {
            article.setId(article.getItypeId());
            Intent intent = new Intent(this.activity, CMTopicHeatActivity.class);
            // The topic screen gets only the id, not the whole article.
            intent.putExtra("id", article.getId());
            this.activity.startActivity(intent);
        } else if (AppUtils.isEqualTrimmed(itype, "4")) {
            article.setId(article.getItypeId());
            Intent intent = new Intent(this.activity, CMStudyDetailActivity.class);
            intent.putExtra("detail", article);
            // The study detail also gets a fixed title, the "My Favourites" label.
            intent.putExtra("title", "我的收藏");
            this.activity.startActivity(intent);
        } else if (AppUtils.isEqualTrimmed(itype, "3")) {
            article.setMemberId(article.getItypeId());
            Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
            article.setMemberType(article.getMemberType());
            intent.putExtra("detail", article);
            this.activity.startActivity(intent);
        }
    }
}
