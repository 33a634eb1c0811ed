/*
 * Handles a tap on an advert slot in the tab share screen. It looks up the advert article stored
 * under a fixed key, opens it in the study-only detail screen and records the click through the
 * article manager.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.activity.news.CMStudyOnlyDetailActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class AdvClickListener implements View.OnClickListener {
    final CMTabShareActivity activity;

    AdvClickListener(final CMTabShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        // The tapped view is disabled for a while before any lookup runs.
        AppUtils.disableViewTemporarily(v);
        AppsArticle advert = ArticleManager.getInstance(this.activity.getApplicationContext()).findByKey(Constants.appCode09);
        // When no advert is stored under the key, the detail screen is not opened and no click is
        // counted.
        if (advert != null) {
            AppsArticle detail = new AppsArticle();
            // The new detail object takes the advert's linked article id, not the advert's own id.
            detail.setId(advert.getArticleId());
            detail.setTitle(advert.getTitle());
            Intent intent = new Intent(this.activity, CMStudyOnlyDetailActivity.class);
            intent.putExtra("detail", detail);
            intent.putExtra("advKey", Constants.appCode09);
            this.activity.startActivity(intent);
            ArticleManager.getInstance(this.activity.getApplicationContext())
                    .countAdvert(Constants.appCode09, Constants.oneCode, 0);
        }

    }
}
