/*
 * Click handler for the me fragment's tab layouts; it identifies the tapped view by reference,
 * checking tabLayout1 to tabLayout3, and reads tabLayout4 when none of them match.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;
import android.widget.RelativeLayout;

final class MeFragmentClickListener implements View.OnClickListener {
    final CMSessionUserCenterMeFragment fragment;

    MeFragmentClickListener(CMSessionUserCenterMeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        if (v != this.fragment.tabLayout1 && v != this.fragment.tabLayout2 && v != this.fragment.tabLayout3) {
            RelativeLayout layout = this.fragment.tabLayout4;
        }
    }
}
