/*
 * Click handler shared by the display-mode button and the three study tabs. The button switches
 * every fragment between two modes using defaultTab and swaps its icon. Each tab shows its own
 * indicator line, hides the other two and moves the tab indicator to its index, 0, 1 or 2. Clicks
 * on any other view do nothing.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.R;

import java.util.List;

final class StudyTabClickListener implements View.OnClickListener {

    final CMStudyArticleActivity activity;

    private final RelativeLayout layout;

    private final ImageView imageView;

    StudyTabClickListener(final CMStudyArticleActivity activity, final RelativeLayout layout, final ImageView imageView) {
        super();
        this.activity = activity;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(final View view) {

        if (view == this.layout) {
            int iconID;
            // The icon is picked from the value before the flip. With defaultTab 0, the text
            // selector is shown, the fragments get 0 and defaultTab becomes 1. The next click
            // shows the image selector, passes 1 and sets defaultTab back to 0.
            if (this.activity.defaultTab == 1) {
                iconID = R.drawable.apps_base_study_img_button_selector;
            } else {
                iconID = R.drawable.apps_base_study_text_button_selector;
            }
            this.imageView.setBackgroundResource(iconID);
            CMStudyFragment studyFragment;
            // Every fragment gets the same position, so all tabs switch mode together.
            for (Fragment fragment : (List<Fragment>) this.activity.fragmentList) {
                studyFragment = (CMStudyFragment) fragment;
                studyFragment.setTabPosition(this.activity.defaultTab);
            }
            this.activity.defaultTab = (this.activity.defaultTab == 0) ? 1 : 0;
        } else if (view == this.activity.chuangyeTab) {
            // Each tab branch sets all three lines, so exactly one is visible afterwards.
            this.activity.chuangyeIndicatorLine.setVisibility(View.VISIBLE);
            this.activity.jiuyeIndicatorLine.setVisibility(View.INVISIBLE);
            this.activity.anliIndicatorLine.setVisibility(View.INVISIBLE);
            this.activity.tabIndicator.setCurrentItem(0);
        } else if (view == this.activity.jiuyeTab) {
            this.activity.jiuyeIndicatorLine.setVisibility(View.VISIBLE);
            this.activity.chuangyeIndicatorLine.setVisibility(View.INVISIBLE);
            this.activity.anliIndicatorLine.setVisibility(View.INVISIBLE);
            this.activity.tabIndicator.setCurrentItem(1);
        } else if (view == this.activity.anliTab) {
            this.activity.anliIndicatorLine.setVisibility(View.VISIBLE);
            this.activity.chuangyeIndicatorLine.setVisibility(View.INVISIBLE);
            this.activity.jiuyeIndicatorLine.setVisibility(View.INVISIBLE);
            this.activity.tabIndicator.setCurrentItem(2);
        }
    }
}
