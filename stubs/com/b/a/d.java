// Bridge to nineoldandroids (served): AnimatorSet under its shrunk name.
package com.b.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;

public final class d extends a {

	public d() {
		super(new AnimatorSet());
	}

	/** playTogether. */
	public void a(a... animations) {
		Animator[] items = new Animator[animations.length];
		for (int i = 0; i < animations.length; i++) {
			items[i] = animations[i].animator;
		}
		((AnimatorSet) animator).playTogether(items);
	}

	/** setDuration. */
	public void b(long duration) {
		animator.setDuration(duration);
	}

	/** setInterpolator. */
	public void a(Interpolator interpolator) {
		animator.setInterpolator(interpolator);
	}

	/** addListener: start goes to listener.a, end to listener.b. */
	public void a(final b listener) {
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(d.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(d.this);
			}
		});
	}

	/** start. */
	public void a() {
		animator.start();
	}
}
