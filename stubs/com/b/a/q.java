// Bridge to nineoldandroids (served): ObjectAnimator under its shrunk name.
package com.b.a;

import com.nineoldandroids.animation.ObjectAnimator;

public final class q extends a {

	private q(ObjectAnimator animator) {
		super(animator);
	}

	/** ObjectAnimator.ofFloat. */
	public static q a(Object target, String propertyName, float... values) {
		return new q(ObjectAnimator.ofFloat(target, propertyName, values));
	}
}
