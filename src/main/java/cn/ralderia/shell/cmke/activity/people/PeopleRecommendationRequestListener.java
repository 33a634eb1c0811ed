/*
 * Handles the detail request for CMPeopleRecommendationActivity. A failure shows the network-error
 * view only when no article is loaded yet, and otherwise hides the placeholder so the current
 * content stays visible. A success runs the response through removeFunctionWrapper and forwards
 * it, together with the requester's URL, to onDetailLoaded.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class PeopleRecommendationRequestListener implements HttpRequestListener {
    final CMPeopleRecommendationActivity activity;

    PeopleRecommendationRequestListener(CMPeopleRecommendationActivity activity) {
        this.activity = activity;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // The article field decides the failure view, so a failed refresh never hides content that
        // is already shown.
        if (this.activity.article == null) {
            this.activity.noDataView.showNetworkError();
        } else {
            this.activity.noDataView.hide();
        }
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String cleanedResponse = AppUtils.removeFunctionWrapper(response, "null");
        this.activity.onDetailLoaded(requester.requestUrl, cleanedResponse);
    }
}
