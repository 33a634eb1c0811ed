// Bridge to nineoldandroids (served): the animation library as the app calls it under its shrunk
// names. com.b.a.a is its Animator; the work is done by the wrapped nineoldandroids animator.
package com.b.a;

import com.nineoldandroids.animation.Animator;

public abstract class a {

	final Animator animator;

	a(Animator animator) {
		this.animator = animator;
	}
}
