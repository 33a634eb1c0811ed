/*
 * Click handler for one tag button of CMChooseTagView that toggles the tag's id and name in the
 * view's parallel selection lists. Clicking a selected tag removes it. Otherwise the tag is added,
 * subject to maxSelection, and the view then restyles its buttons. The optional ChooseTagCallback
 * is told the outcome.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

final class ChooseTagClickListener implements android.view.View.OnClickListener {
    final CMChooseTagView view;
    private final String tag;
    private final String value;

    ChooseTagClickListener(CMChooseTagView view, String tag, String value) {
        this.view = view;
        this.tag = tag;
        this.value = value;
    }

    public final void onClick(View view1) {
        if (view.selectedIds.contains(tag)) {
            view.selectedIds.remove(tag);
            view.selectedNames.remove(value);
            view.updateButtonStyles();
            if (view.listener != null) {
                view.listener.onTagRemoved();
            }
        } else {
            // With a limit of one, a new pick replaces the old one instead of hitting the limit.
            if (view.maxSelection == 1) {
                view.selectedIds.clear();
                view.selectedNames.clear();
            } else {
                // E.g. maxSelection 3 with 3 tags held: the click is refused and the lists and
                // styles stay unchanged.
                if (view.selectedIds.size() >= view.maxSelection) {
                    if (view.listener != null) {
                        view.listener.onLimitReached();
                    }
                    return;
                }
            }
            if (!view.singleSelect) {
                view.clearSelection();
            }
            view.selectedIds.add(tag);
            view.selectedNames.add(value);
            view.updateButtonStyles();
            if (view.listener != null) {
                view.listener.onTagAdded();
            }
        }
    }
}
