// Bridge to nineoldandroids (served): AnimatorProxy under its shrunk name.
package com.b.c.a;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

public final class a {

	/** AnimatorProxy.NEEDS_PROXY. */
	public static final boolean a = AnimatorProxy.NEEDS_PROXY;

	private final AnimatorProxy proxy;

	private a(AnimatorProxy proxy) {
		this.proxy = proxy;
	}

	/** AnimatorProxy.wrap. */
	public static a a(View view) {
		return new a(AnimatorProxy.wrap(view));
	}

	public void b(float pivotX) {
		proxy.setPivotX(pivotX);
	}

	public void c(float pivotY) {
		proxy.setPivotY(pivotY);
	}

	public void g(float scaleX) {
		proxy.setScaleX(scaleX);
	}

	public void h(float scaleY) {
		proxy.setScaleY(scaleY);
	}
}
