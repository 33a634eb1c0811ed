/*
 * Click handler that sends a view click to the hosting activity's onBackPressed, so the button
 * acts like the system Back key.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
    final CMResourceDetailForCreatorFragment fragment;

    BackPressClickListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
