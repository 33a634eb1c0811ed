package cn.ralderia.shell.cmke.view;

import android.view.View;

/**
 * Toggles one tag of a CMChooseTagView and reports the change through its ChooseTagCallback.
 */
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
                ChooseTagCallback chooseagcallback = view.listener;
                CMChooseTagView cmchoosetagview = view;
                chooseagcallback.onTagRemoved();
            }
        } else {
            // With one allowed choice, the previous choice is replaced and the limit is never
            // checked.
            if (view.maxSelection == 1) {
                view.selectedIds.clear();
                view.selectedNames.clear();
            } else {
                (new StringBuilder(String.valueOf(view.selectedIds.size()))).append(" >= ").append(view.maxSelection).toString();
                // At the limit the tap is refused: only onLimitReached fires and nothing is added.
                if (view.selectedIds.size() >= view.maxSelection) {
                    if (view.listener != null) {
                        ChooseTagCallback chooseagcallback1 = view.listener;
                        CMChooseTagView cmchoosetagview1 = view;
                        chooseagcallback1.onLimitReached();
                    }
                    return;
                }
            }
            if (!view.singleSelect) {
                view.clearSelection();
            }
            // The id and the name are added and removed in pairs, so the two lists stay aligned.
            view.selectedIds.add(tag);
            view.selectedNames.add(value);
            view.updateButtonStyles();
            if (view.listener != null) {
                ChooseTagCallback chooseagcallback2 = view.listener;
                CMChooseTagView cmchoosetagview2 = view;
                chooseagcallback2.onTagAdded();
            }
        }
    }
}
