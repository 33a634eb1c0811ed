// Bridge to nineoldandroids (served): the animator listener under its shrunk name.
package com.b.a;

public interface b {

	/** The animation started. */
	void a(a animation);

	/** The animation ended. */
	void b(a animation);
}
