/*
 * Applies a parsed article page to CMStudyFragment. Paging info from the data map is saved first.
 * The map's pageList is then added to the fragment's article list, after clearing it when
 * clearList is set, and the adapter is notified. A reload also saves the list cache in the
 * background.
 */
package cn.ralderia.shell.cmke.activity.news;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class StudyListDataCallback implements ResultCallback {
    final CMStudyFragment fragment;
    private final boolean reload;
    private final boolean clearList;
    private final String categoryId;
    private final String source;
    private final int page;

    StudyListDataCallback(CMStudyFragment fragment, boolean reload,
            boolean clearList, String categoryId, String source, int page) {
        this.fragment = fragment;
        this.reload = reload;
        this.clearList = clearList;
        this.categoryId = categoryId;
        this.source = source;
        this.page = page;
    }

    @Override
    public final void callback(Object data) {
        if (data != null) {
            try {
                if (reload) {
                    // 列表缓存
                    AsyncTaskRunner.runAsync(
                            new StudyListCacheCallback(this, categoryId, source, page),
                            null);
                }
                Map datas = (Map) data;
                List pageList = (List) datas.get("pageList");

                // 保存分页信息
                fragment.updatePaging(datas);

                // The clear comes after updatePaging but before addAll, so a refresh replaces the
                // rows instead of appending duplicates.
                if (clearList) {
                    fragment.articleList.clear();
                }
                fragment.articleList.addAll(pageList);
                fragment.listAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This sits outside the try so the pull-refresh header or footer is always restored and
        // the last-page flag updated, even when data is null or a cast failed.
        fragment.listView.restoreAfterAction();
        fragment.listView.setLastPage(fragment.isLastPage());
    }
}
