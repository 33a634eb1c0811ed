/*
 * Applies a parsed page of schools to CMResourceSchoolListActivity. With a non-null result it may
 * first clear three school lists, then appends the page to sourceSchools and filteredSchools. It
 * then rebuilds the letter-grouped displaySchools and their letter positions, copies
 * displaySchools into allSchools and refreshes the adapter. Whatever the result, it then ends the
 * list's pull action and updates the last-page flag. On a refresh it also switches between the
 * empty message and the list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.List;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class SchoolListDataCallback implements ResultCallback {
    private final String area;
    private final boolean clearFirst;
    private final String keyword;
    private final int page;
    private final boolean refresh;
    final CMResourceSchoolListActivity activity;

    SchoolListDataCallback(CMResourceSchoolListActivity activity, boolean refresh, boolean clearFirst, String keyword, String area, int page) {
        this.activity = activity;
        this.refresh = refresh;
        this.clearFirst = clearFirst;
        this.keyword = keyword;
        this.area = area;
        this.page = page;
    }

    @Override
    public void callback(Object result) {
        if (result != null) {
            try {
                // On a refresh, the cache save runs in the background with no result callback, so
                // the list update below does not wait for it.
                if (this.refresh) {
                    AsyncTaskRunner.runAsync(new SchoolListCacheWriteCallback(this, this.keyword, this.area, this.page),
                            null);
                }

                List schools = (List) result;

                // Lists are cleared only when clearFirst is set; otherwise the page is added after
                // the entries already loaded, for example page 2 after page 1.
                if (this.clearFirst) {
                    this.activity.sourceSchools.clear();
                    this.activity.filteredSchools.clear();
                    this.activity.displaySchools.clear();
                }

                this.activity.filteredSchools.addAll(schools);
                this.activity.sourceSchools.addAll(schools);

                // The index letters are built from filteredSchools and passed to buildDisplayList,
                // which arranges displaySchools. mapLetterPositions runs only after that, so the
                // letter positions match the new display list and not the old rows.
                String[] indexLetters = this.activity.buildIndexLetters(this.activity.filteredSchools);
                this.activity.buildDisplayList(indexLetters);

                // allSchools is replaced each time with a copy of displaySchools rather than added
                // to.
                this.activity.allSchools.clear();
                this.activity.allSchools.addAll(this.activity.displaySchools);
                this.activity.mapLetterPositions();
                this.activity.schoolAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.activity.listView.restoreAfterAction();
        this.activity.listView.setLastPage(this.activity.isLastPage());
        // The empty message is considered only on a refresh, so loading further pages never shows
        // it.
        if (this.refresh) {
            if (this.activity.filteredSchools.size() == 0)
                this.activity.noDataView.showEmptyMessage("没有找到你要的信息哟~");
            else
                this.activity.noDataView.hide();
        }
    }
}
