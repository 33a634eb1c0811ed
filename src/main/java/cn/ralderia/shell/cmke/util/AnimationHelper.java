/*
 * Starts view animations loaded from animation resources and attaches a listener object to each
 * one. The three entry points differ in the resource used, the fill setting and the listener type.
 * startScaleAnimation always uses the fixed scale resource; the other two take any animation id
 * plus an int that is handed to their listener.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.ralderia.shell.cmke.R;

/**
 * <pre>
 * 控件动画帮助类
 * 
 * 用来快速实现一些简单控件动画
 * </pre>
 * 
 */
public final class AnimationHelper {

	/**
	 * 从1.0放大到1.1的缩放动画
	 */
	public static void startScaleAnimation(Context context, View view) {
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.scale_ani_10_to_11);
		// setFillEnabled(true) makes the animation honour its fillBefore setting, which can come
		// from the loaded resource.
		animation.setFillEnabled(true);
		ScaleAnimationListener listener = new ScaleAnimationListener(context,
				view);
		animation.setAnimationListener(listener);
		view.startAnimation(animation);
	}

	public static void startFillAfterAnimation(Context context, View view,
			int animId, int endHandlerWhat) {
		Animation animation = AnimationUtils.loadAnimation(context, animId);
		// setFillAfter(true) keeps the view drawn in the animation's end state after it finishes,
		// instead of returning to its start state.
		animation.setFillAfter(true);
		FillAfterAnimationListener listener = new FillAfterAnimationListener(
				endHandlerWhat, context, view);
		animation.setAnimationListener(listener);
		view.startAnimation(animation);
	}

	public static void startAnimationWithCallback(Context context, View view,
			int animId, int endHandlerWhat, AnimationCallback callback) {
		Animation animation = AnimationUtils.loadAnimation(context, animId);
		animation.setFillEnabled(true);
		AnimationStepListener listener = new AnimationStepListener(
				endHandlerWhat, context, view, callback);
		animation.setAnimationListener(listener);
		view.startAnimation(animation);
	}

}
