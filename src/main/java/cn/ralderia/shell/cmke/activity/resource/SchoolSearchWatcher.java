/*
 * Re-filters the school list after each edit by calling filterSchools from afterTextChanged, once
 * the change is already in the text; the other two TextWatcher methods do nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.text.Editable;
import android.text.TextWatcher;

final class SchoolSearchWatcher implements TextWatcher {
    final CMResourceSchoolListActivity activity;

    SchoolSearchWatcher(CMResourceSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.filterSchools();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
