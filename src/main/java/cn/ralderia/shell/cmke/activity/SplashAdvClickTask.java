/*
 * Runnable that opens the splash advert's target from four values saved in preferences. When a web
 * link is stored, it shows CMWapPreviewActivity with an article whose content is that link.
 * Otherwise it opens CMStudyOnlyDetailActivity by article id, with the base URL as the key extra,
 * and then reports the advert through countAdvert.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.dynamic.CMWapPreviewActivity;
import cn.ralderia.shell.cmke.activity.news.CMStudyOnlyDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SplashAdvClickTask implements Runnable {
    
    final CMHomeTabContainerActivity activity;
    
    SplashAdvClickTask(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // All four reads share the same default and mode arguments and cast the result to String,
        // so a stored value of another type throws ClassCastException.
        String articleId = (String) PrefsUtil.getPref(activity, "PARAM_splash_adv_articleId", "", 5);
        String articleTitle = (String) PrefsUtil.getPref(activity, "PARAM_splash_adv_articleTitle", "", 5);
        String weblink = (String) PrefsUtil.getPref(activity, "PARAM_splash_adv_articleWebLink", "", 5);
        String coverImg = (String) PrefsUtil.getPref(activity, "PARAM_splash_adv_articleCoverImg", "", 5);

        String baseUrl = ArticleManager.getInstance(activity).getBaseUrl();
        // isNullOrEmpty picks the branch. A stored link opens the web preview with no advert
        // count; a missing or empty link falls through to the id-based detail screen.
        if (!AppUtils.isNullOrEmpty(weblink)) {
            AppsArticle a = new AppsArticle();
            a.setTitle(articleTitle);
            a.setCoverImg(coverImg);
            a.setContent(weblink);

            Intent intent = new Intent(activity, CMWapPreviewActivity.class);
            intent.putExtra("detail", a);
            activity.startActivity(intent);
        } else {
            AppsArticle a = new AppsArticle();
            a.setId(articleId);
            a.setTitle(articleTitle);

            Intent intent = new Intent(activity, CMStudyOnlyDetailActivity.class);
            intent.putExtra("detail", a);
            intent.putExtra("key", baseUrl);
            activity.startActivity(intent);

            // countAdvert runs only in the id branch, after the detail screen has been started.
            ArticleManager.getInstance(activity).countAdvert(baseUrl, Constants.oneCode, 0);
        }
    }
}
