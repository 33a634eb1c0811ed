// Bridge: OnOpenStateChangeListener (src/main/java) under the shrunk name its implementers use.
package com.special.ResideMenu;

public interface h extends OnOpenStateChangeListener {

	/** Called with the new open state. */
	void a(boolean isOpen);

	@Override
	default void onStateChanged(boolean isOpen) {
		a(isOpen);
	}
}
