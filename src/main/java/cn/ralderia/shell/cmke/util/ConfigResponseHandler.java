/*
 * Applies the parsed visit response as app config. A map with a "version" entry has its tab flags,
 * phone and article id written to preferences. Its "mlist" replaces the ArticleManager list, and
 * the splash-ad article is stored or cleared. Refresh and version-check broadcasts follow. The
 * outer callback then gets the map, whatever happened. It runs on the thread that started
 * AsyncTaskRunner and reads the static VisitorReporter.context, which getInstance must have set.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class ConfigResponseHandler implements ResultCallback {
    private final ResultCallback callback;
    final VisitResponseHandler owner;
    ConfigResponseHandler(VisitResponseHandler handler, ResultCallback resultCallback) {
        this.owner = handler;
        this.callback = resultCallback;
    }
    @Override
    public final void callback(Object responseObj) {
        Map map = null;
        try {
            if (responseObj != null) {
                // If responseObj is not a Map, the cast throws before assignment, the exception is
                // logged and the callback below gets null.
                map = (Map) responseObj;
                // Without a "version" entry nothing is stored or broadcast, and the map goes to
                // the callback unchanged.
                if (map.get("version") != null) {
                    map.get("version");
                    map.get("url");

                    String companyPhone = AppUtils.castToString(map.get("companyPhone"));
                    String showMediaTab = AppUtils.castToString(map.get("showMediaTab"));
                    String showActivityTab = AppUtils.castToString(map.get("showActivityTab"));

                    // The two tab flags are stored as returned by castToString; if that is null,
                    // SharedPreferences treats putString with null as removing the key.
                    // companyPhone goes through nullToEmpty instead.
                    PrefsUtil.putPref(VisitorReporter.context, "showMediaTab",
                            showMediaTab, 5);
                    PrefsUtil.putPref(VisitorReporter.context, "showActivityTab",
                            showActivityTab, 5);
                    PrefsUtil.putPref(VisitorReporter.context, "companyPhone",
                            AppUtils.nullToEmpty(companyPhone), 5);

                    String articleId = AppUtils.castToString(map.get("articleId"));
                    PrefsUtil.putPref(VisitorReporter.context, "articleId", articleId, 5);

                    if (map.get("mlist") != null) {
                        List adsList = (List) map.get("mlist");
                        // The ad list is replaced before the broadcast, so receivers of
                        // RECEIVE_REFRESH_ADV read the new list.
                        ArticleManager.getInstance(VisitorReporter.context).setArticleList(adsList);
                        // Refresh ads
                        Intent intent = new Intent();
                        intent.setAction("RECEIVE_REFRESH_ADV");
                        VisitorReporter.context.sendBroadcast(intent);

                        String adKey = ArticleManager.getBaseUrl();
                        // The splash ad is the article whose key matches
                        // ArticleManager.getBaseUrl().
                        AppsArticle article = ArticleManager.getInstance(VisitorReporter.context).findByKey(adKey);
                        if (article != null) {
                            String adId = article.getArticleId();
                            String adTitle = article.getTitle();
                            String adWebLink = article.getWebLink();
                            String adCoverImg = article.getCoverImg();
                            String adBigImg = article.getBigImg();
                            // Each field is stored through nullToEmpty, so a missing field becomes
                            // an empty string rather than a removed key.
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv", AppUtils.nullToEmpty(adBigImg), 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleId", AppUtils.nullToEmpty(adId), 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleTitle", AppUtils.nullToEmpty(adTitle), 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleWebLink", AppUtils.nullToEmpty(adWebLink), 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleCoverImg", AppUtils.nullToEmpty(adCoverImg), 5);

                            ImageLoader loader = new ImageLoader();
                            Context localContext = VisitorReporter.context;
                            String localAdvBigImg = AppUtils.nullToEmpty(adBigImg);
                            AppUtils.nullToEmpty(adBigImg);
                            // The listener does nothing with the result.
                            loader.loadImageAsyncArgb(localContext, localAdvBigImg, new EmptyImageCallback(ConfigResponseHandler.this));
                        } else {
                            // No matching article: all five splash keys are blanked, so a stale ad
                            // is not shown.
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv", "", 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleId", "", 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleTitle", "", 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleWebLink", "", 5);
                            PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv_articleCoverImg", "", 5);
                        }
                    } else {
                        // With no "mlist" only the image key is blanked; the other four splash
                        // keys keep their earlier values.
                        PrefsUtil.putPref(VisitorReporter.context, "PARAM_splash_adv", "", 5);
                    }

                    // These two broadcasts go out whenever "version" is present, with or without
                    // "mlist".
                    Intent intent2 = new Intent();
                    intent2.setAction("RECEIVE_REFRESH_BLINK_LAYOUT");
                    VisitorReporter.context.sendBroadcast(intent2);

                    // Trigger the version check
                    Intent intent3 = new Intent();
                    intent3.setAction("RECEIVE_CHECK_VERSION");
                    VisitorReporter.context.sendBroadcast(intent3);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Called even after an exception, with the map as far as it was cast, so the caller always
        // gets a reply.
        if (this.callback != null) {
            this.callback.callback(map);
        }
    }
}
