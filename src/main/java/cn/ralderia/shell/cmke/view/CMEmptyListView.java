package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

/**
 * ListView tied to a CMListView owner that reroutes empty-view handling. setEmptyView hands the
 * view to the owner's measureView instead of registering it, and onViewClick from ViewCallback
 * performs the real ListView registration.
 */
final class CMEmptyListView extends ListView implements ViewCallback {
    final CMListView owner;

    public CMEmptyListView(CMListView owner, Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.owner = owner;
    }

    @Override
    public final void onViewClick(View view) {
        super.setEmptyView(view);
    }

    /**
     * Widens the inherited protected method to public so other classes can read the menu info.
     */
    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    /**
     * Callers setting an empty view reach the owner here; in this class, onViewClick is the only
     * path to the base setEmptyView.
     */
    @Override
    public final void setEmptyView(View view) {
        owner.measureView(view);
    }
}
