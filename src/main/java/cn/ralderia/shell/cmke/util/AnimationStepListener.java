/*
 * Chains scale animations on one view: when step 0 ends it starts the scale_12_to_09 animation as
 * step 1, and when step 1 ends it starts scale_09_to_10 as step 2, passing the same end callback
 * along each time.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import cn.ralderia.shell.cmke.R;

final class AnimationStepListener implements Animation.AnimationListener {
    private final AnimationCallback endAction;
    private final Context context;
    private final int step;
    private final View view;

    AnimationStepListener(int stepIndex, Context appContext, View targetView, AnimationCallback endCallback) {
        this.step = stepIndex;
        this.context = appContext;
        this.view = targetView;
        this.endAction = endCallback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Any other step, including 2, starts nothing, so the chain stops once the step-2
        // animation ends; endAction is only handed on to AnimationHelper.
        if (this.step == 0) {
            AnimationHelper.startAnimationWithCallback(this.context, this.view, R.anim.scale_12_to_09, 1, this.endAction);
        } else if (this.step == 1) {
            AnimationHelper.startAnimationWithCallback(this.context, this.view, R.anim.scale_09_to_10, 2, this.endAction);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
