package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import cn.ralderia.shell.cmke.R;

/**
 * Step 0 ends by starting translate_to_right with next step 1. Step 1 ends by starting
 * translate_to_left with next step 0. Any other step value starts nothing.
 */
final class FillAfterAnimationListener implements Animation.AnimationListener
{
	FillAfterAnimationListener(int step, Context context, View v)
	{
		this.step = step;
		this.context = context;
		this.v = v;
	}
	
	private final Context context;
	private final int step;
	private final View v;
	
	@Override
	public final void onAnimationStart(Animation animation)
	{
		
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		if ( step == 0 )
		{
			AnimationHelper.startFillAfterAnimation(this.context, v, R.anim.translate_to_right, 1);
		}
		else if ( step == 1 )
		{
			AnimationHelper.startFillAfterAnimation(this.context, v, R.anim.translate_to_left, 0);
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		
	}
}
