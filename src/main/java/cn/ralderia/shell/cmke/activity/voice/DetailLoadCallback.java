/*
 * Applies a parsed detail result. Depending on its flags, it caches the response, stores the
 * article on the activity, sets the audio URL and title and starts preparing the audio. It then
 * hides the loading view after 250 ms when its stop flag is set.
 */
package cn.ralderia.shell.cmke.activity.voice;

import android.os.Handler;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class DetailLoadCallback
        implements ResultCallback {
    final CMVoiceDetailActivity detailActivity;
    /**
     * Holds loadArticle's save argument. When true, the response is written to the cache with page
     * number 1.
     */
    private final boolean showLoading;
    /**
     * Holds the request URL, which is passed to the cache together with the JSON.
     */
    private final String rawResponse;
    private final String parsedResponse;
    /**
     * Holds loadArticle's useCache argument; when true, the loading view is hidden after the
     * result is applied.
     */
    private final boolean stopLoadingDelayed;

    DetailLoadCallback(CMVoiceDetailActivity activity, boolean shouldShowLoading, String raw, String parsed, boolean delayed) {
        detailActivity = activity;
        showLoading = shouldShowLoading;
        rawResponse = raw;
        parsedResponse = parsed;
        stopLoadingDelayed = delayed;
    }

    public final void callback(Object result) {
        try {
            // A null result skips caching and applying, but the loading view is still hidden
            // below.
            if (result != null) {
                if (showLoading)
                    AppsCacheManager.getInstance().saveCacheArticle(detailActivity, rawResponse, "", parsedResponse, 1);
                Map resultMap = (Map) result;
                if (resultMap.get("article") != null) {
                    AppsArticle parsedArticle = (AppsArticle) resultMap.get("article");
                    CMVoiceDetailActivity activity = detailActivity;
                    boolean delayed = stopLoadingDelayed;
                    if (parsedArticle != null) {
                        detailActivity.article = parsedArticle;
                        detailActivity.audioUrl = detailActivity.article.getAccessory();
                        String title = detailActivity.article.getTitle();
                        detailActivity.prepareAudio();
                        detailActivity.setNavigationBarTitle(title);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even when parsing or casting threw, so the loading view does not stay up.
        if (stopLoadingDelayed)
            new Handler().postDelayed(new StopLoadingRunnable(this), 250L);
    }
}
