/*
 * Animator listener that finishes hiding an AppsSearchView. Only the end callback acts: it sets
 * the view to GONE so it stops taking layout space once the animation is over. Start, repeat and
 * cancel do nothing.
 */
package cn.ralderia.shell.cmke.view;

import android.animation.Animator;
import android.view.View;

final class HideAnimationListener implements Animator.AnimatorListener {
    final AppsSearchView searchView;

    HideAnimationListener(final AppsSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.searchView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
