/*
 * Applies a parsed list page to the activity, and when saving is on, caches the response in the
 * background.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class ListParseCallback implements ResultCallback
{
    final CMVoiceListActivity activity;

    /**
     * Holds applyPageResult's shouldSave argument; when true, it starts ListSaveCallable.
     */
    private final boolean refresh;

    /**
     * The reset flag; when true, the list is emptied before the page is added, so page 1 replaces
     * all rows.
     */
    private final boolean clearExisting;

    private final String rawResponse;
    private final String parsedResponse;

    private final int pageNum;

    ListParseCallback(CMVoiceListActivity listActivity, boolean shouldSave, boolean shouldClear, String raw, String parsed, int page)
    {
        this.activity = listActivity;

        this.refresh = shouldSave;

        this.clearExisting = shouldClear;

        this.rawResponse = raw;
        this.parsedResponse = parsed;

        this.pageNum = page;
    }

    public void callback(Object result)
    {
        if (result != null)
        {
            try
            {
                if (this.refresh) AsyncTaskRunner.runAsync(new ListSaveCallable(this, rawResponse,this.parsedResponse,pageNum),null);

                Map resultMap = (Map)result;

                // The activity gets the whole map before the rows are added, and the last-page
                // flag is read from the activity afterwards.
                activity.filterPageInfo(resultMap);

                List articles  = (List) resultMap.get("pageList");

                if (clearExisting) this.activity.articles.clear();

                activity.articles.addAll(articles);

                activity.adapter.notifyDataSetChanged();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        // Runs for null results and after exceptions too, so the pull view is always restored.
        activity.pullListView.restoreAfterAction();
        activity.pullListView.setLastPage(activity.isLastPage());
    }
}
