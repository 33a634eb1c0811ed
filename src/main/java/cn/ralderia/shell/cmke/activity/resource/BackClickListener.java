/*
 * Forwards a view click to the onBackPressed method of the activity that hosts the investor detail
 * fragment.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    BackClickListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
