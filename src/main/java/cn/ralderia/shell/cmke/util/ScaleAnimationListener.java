/*
 * Chains scale animations on one view. When an animation ends, it asks AnimationHelper to start
 * the next anim resource with a step number and the callback. The constructor sets step to 0 and
 * callback to null, and both fields are final. So each end of animation starts scale_ani_11_to_09
 * with step 1, and the callback checks find null.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import cn.ralderia.shell.cmke.R;

final class ScaleAnimationListener implements Animation.AnimationListener
{
	ScaleAnimationListener(Context context, View v)
	{
		this.step = 0;
		this.callback = null;
		this.context = context;
		this.v = v;
	}
	
	private final AnimationCallback callback;
	private final Context context;
	private final int step;
	private final View v;
	
	@Override
	public final void onAnimationStart(Animation animation)
	{
		if ( step == 0 )
		{
			if ( callback != null )
			{
				// AnimationCallback declares no methods to notify
			}
		}
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		if ( step == 0 )
		{
			AnimationHelper.startAnimationWithCallback(this.context, v, R.anim.scale_ani_11_to_09, 1, this.callback);
		}
		else if ( step == 1 )
		{
			AnimationHelper.startAnimationWithCallback(this.context, v, R.anim.scale_ani_09_to_10, 2, this.callback);
		}
		else if ( step == 2 )
		{
			if ( callback != null )
			{
				// AnimationCallback declares no methods to notify
			}
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		
	}
}
