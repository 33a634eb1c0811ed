/*
 * Action handler for the editing screen's session view. In editing mode with no current article,
 * it shows loading, hides the tip and calls updateDraft(true). Outside editing mode, it hides the
 * tip and calls updateDraftVisibility.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.view.ActionListener;

final class SessionViewListener implements ActionListener {
    final CMSessionProjectEditingActivity activity;

    SessionViewListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onAction() {
        if (this.activity.isEditing) {
            if (this.activity.currentArticle == null) {
                this.activity.showLoading2(this.activity);
                this.activity.tipTextView.setVisibility(View.GONE);
                this.activity.updateDraft(true);
            }
            // In editing mode with an article already present, nothing happens.
            return;
        }
        this.activity.tipTextView.setVisibility(View.GONE);
        this.activity.updateDraftVisibility();
    }
}
