/*
 * Click handler for one tag button of CMSearchTagView. It first hides the keyboard and unfocuses
 * the input field, then toggles the tag's id and name in the view's parallel selection lists and
 * restyles the buttons. After a removal, an empty-string entry is added back: always when
 * searchEnabled is false, and only if the lists became empty when it is true. Adding a non-empty
 * tag removes that entry.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchTagClickListener implements android.view.View.OnClickListener {
    final CMSearchTagView view;
    private final String tag;
    private final String value;

    SearchTagClickListener(CMSearchTagView view, String tag, String value) {
        this.view = view;
        this.tag = tag;
        this.value = value;
    }

    public final void onClick(View view1) {
        if (view.inputField != null) {
            AppUtils.hideKeyboard(view.context, view.inputField.getApplicationWindowToken());
            view.inputField.setBackgroundResource(view.unselectedBackground);
            view.inputField.clearFocus();
        }
        if (view.selectedIds.contains(tag)) {
            view.selectedIds.remove(tag);
            view.selectedNames.remove(value);
            if (!view.searchEnabled) {
                // E.g. search disabled and selection [a]: clicking a leaves [""].
                view.selectedIds.add("");
                view.selectedNames.add("");
            } else
            if (view.selectedIds.size() == 0) {
                view.selectedIds.add("");
                view.selectedNames.add("");
            }
            // Any typed query is cleared after every tap, both on removal and on addition.
            if (view.inputField != null) {
                view.inputField.setText("");
            }
            view.updateButtonStyles();
            return;
        }
        if (!view.searchEnabled) {
            view.clearSelection();
        }
        if (AppUtils.isNullOrEmpty(tag)) {
            view.clearAllSelection();
        } else {
            view.selectedIds.remove("");
            view.selectedNames.remove("");
        }
        view.selectedIds.add(tag);
        view.selectedNames.add(value);
        if (view.inputField != null) {
            view.inputField.setText("");
        }
        view.updateButtonStyles();
    }
}
