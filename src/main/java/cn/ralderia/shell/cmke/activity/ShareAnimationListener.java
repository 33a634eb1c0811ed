/*
 * Animation listener for the share panel that applies the final bottom margin to shareLayoutMain
 * when the animation ends. When show is true the margin becomes 0 dp; when it is false the margin
 * becomes -170 dp, converted to pixels by DensityUtils, which pushes the panel below the bottom
 * edge.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.util.DensityUtils;

final class ShareAnimationListener implements Animation.AnimationListener {
   
   final CMShareActivity activity;
   private final RelativeLayout.LayoutParams params;
   private final boolean show;
   
   ShareAnimationListener(CMShareActivity shareActivity, RelativeLayout.LayoutParams layoutParams, boolean visible) {
      this.activity = shareActivity;
      this.params = layoutParams;
      this.show = visible;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.params.bottomMargin = DensityUtils.dip2px(this.activity, this.show ? 0 : -170);
      this.activity.shareLayoutMain.setLayoutParams(this.params);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {}

   @Override
   public void onAnimationStart(Animation animation) {}
}
